/*
 * Checks the base task instance's property rules through ExampleTaskInstance. Values must match a
 * key's type, unset keys read as their defaults, and equality depends on the name and the
 * properties.
 */
package com.dorsadex.jnw.test.launch.runner;

import com.dorsadex.jnw.test.example.CountingProcessor;
import com.dorsadex.jnw.test.example.ExampleTaskInstance;

import org.junit.jupiter.api.Test;

import static com.dorsadex.jnw.test.example.ExampleTaskProperties.COUNT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class AbstractTaskInstanceTest {

    private final ExampleTaskInstance instance = new ExampleTaskInstance(CountingProcessor.class);

    @Test
    void refusesValuesOfAnotherTypeAndNull() {
        // A String for the Integer-typed COUNT key fails with ClassCastException rather than being
        // converted.
        assertThrows(ClassCastException.class, () -> instance.updateConfigurationByKey(COUNT, "3"));
        // Null is refused in the same way as a value of the wrong type.
        assertThrows(ClassCastException.class, () -> instance.updateConfigurationByKey(COUNT, null));
    }

    @Test
    void readsTheDefaultOfAnUnsetKeyAndChecksTypedReads() {
        assertEquals(1, instance.getByKey(COUNT));
        instance.updateConfigurationByKey(COUNT, 5);
        // A typed read accepts a supertype of the stored value, so Number works for an Integer.
        assertEquals(5, instance.getByKey(COUNT, Number.class));
        assertThrows(ClassCastException.class, () -> instance.getByKey(COUNT, String.class));
    }

    @Test
    void equalsByNameAndProperties() {
        final ExampleTaskInstance other = new ExampleTaskInstance(CountingProcessor.class);
        assertEquals(instance, other);
        // The update changes other in place and returns it, so the two instances then differ in
        // COUNT.
        assertNotEquals(instance, other.updateConfigurationByKey(COUNT, 2));
    }

}
