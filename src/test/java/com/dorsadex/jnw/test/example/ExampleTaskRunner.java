/*
 * Holds one task instance. On each run it creates a new processor from the instance's processor
 * class and wraps that processor's results in an ExampleTaskOutput.
 */
package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.launch.runner.BasicTaskRunner;

/**
 * Runs the processor of a task instance on that instance.
 */
public class ExampleTaskRunner implements BasicTaskRunner<ExampleTaskOutput> {

    private final ExampleTaskInstance taskInstance;

    public ExampleTaskRunner(final ExampleTaskInstance taskInstance) {
        this.taskInstance = taskInstance;
    }

    @Override
    public ExampleTaskOutput run() {
        try {
            // Needs a no-argument constructor on the processor class, and a new processor is made
            // for every run.
            final ExampleProcessor processor = taskInstance.getProcessorClass().getDeclaredConstructor().newInstance();
            return new ExampleTaskOutput(processor.process(taskInstance));
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing or inaccessible constructor, becomes an
            // unchecked exception that names the task.
            throw new IllegalStateException("Cannot create the processor of " + taskInstance.getTaskName(), e);
        }
    }

}
