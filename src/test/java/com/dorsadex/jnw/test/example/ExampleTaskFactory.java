/*
 * Builds ExampleTaskRunners in three ways, and all of them end in the overload that takes a
 * finished task instance. The other two start from a processor class alone, or from a fresh
 * instance that a customizer may change first.
 */
package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.launch.BasicTaskFactory;

import java.util.function.UnaryOperator;

/**
 * The example's task factory.
 */
public class ExampleTaskFactory implements BasicTaskFactory<ExampleProcessor, ExampleTaskRunner, ExampleTaskInstance> {

    @Override
    public ExampleTaskRunner createTaskRunner(final Class<? extends ExampleProcessor> processorClass) {
        // A fresh instance carries each property's default, so COUNT starts at 1.
        return createTaskRunner(new ExampleTaskInstance(processorClass));
    }

    @Override
    public ExampleTaskRunner createTaskRunner(final ExampleTaskInstance taskInstance) {
        return new ExampleTaskRunner(taskInstance);
    }

    @Override
    public ExampleTaskRunner createTaskRunner(final Class<? extends ExampleProcessor> processorClass,
                                              final UnaryOperator<ExampleTaskInstance> customizer) {
        // The customizer gets a new instance and must return the instance to run; ExampleTest
        // passes one that sets COUNT to 3.
        return createTaskRunner(customizer.apply(new ExampleTaskInstance(processorClass)));
    }

}
