/*
 * Binds the base task instance to ExampleProcessor and ExampleTaskProperties, and names each
 * instance by its processor class's simple name.
 */
package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.launch.runner.AbstractTaskInstance;

/**
 * The example's task instance, named after its processor class.
 */
public class ExampleTaskInstance extends AbstractTaskInstance<ExampleTaskInstance, ExampleProcessor, ExampleTaskProperties> {

    public ExampleTaskInstance(final Class<? extends ExampleProcessor> processorClass) {
        super(processorClass);
    }

    @Override
    protected String resolveProcessorId(final Class<? extends ExampleProcessor> processorClass) {
        // For example, CountingProcessor gives the id "CountingProcessor".
        return processorClass.getSimpleName();
    }

    @Override
    protected ExampleTaskInstance getInstance() {
        // Returning this lets the base class's fluent methods, such as updateConfigurationByKey,
        // hand back this concrete type.
        return this;
    }

}
