/*
 * Shows a test class wired through the example's bootstrapper, extension and pre-processor. Its
 * test method receives the task factory and the recording handler as parameters.
 */
package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.junit.BasicJunitConfig;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.test.context.BootstrapWith;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * A caller's test: a Spring test context with the example's task factory and handler.
 */
@BasicJunitConfig(testEnvironmentPostProcessor = ExamplePreProcessor.class)
@BootstrapWith(ExampleBootstrapper.class)
@ExtendWith(ExampleExtension.class)
class ExampleTest {

    @Test
    void runsTasksOfTheFactory(final ExampleTaskFactory factory, final RecordingParameterHandler handler) {
        // With COUNT left at its default of 1, the counting processor yields just [1].
        assertEquals(List.of(1), factory.createTaskRunner(CountingProcessor.class).run().getAllTaskResults());
        final ExampleTaskOutput output = factory.createTaskRunner(CountingProcessor.class,
                instance -> instance.updateConfigurationByKey(ExampleTaskProperties.COUNT, 3)).run();
        assertEquals(List.of(1, 2, 3), output.getAllTaskResults());
        // Only the handler parameter went through a handler, at test-method scope, and none of its
        // after-callbacks has run while the test body executes.
        assertEquals(List.of("resolve TEST"), handler.getCalls());
    }

}
