package com.dorsadex.jnw.test.launch;

import com.dorsadex.jnw.test.launch.runner.AbstractTaskInstance;
import com.dorsadex.jnw.test.launch.runner.BasicTaskRunner;

import java.util.function.UnaryOperator;

/**
 * Task Factory creates task runners for processors or task instances.
 *
 * @param <PROCESSOR_TYPE>     Type of the processors.
 * @param <TASK_RUNNER_TYPE>   Type of the runner created by the Task Factory.
 * @param <TASK_INSTANCE_TYPE> Type of the Task Instance, holding its properties
 *                             and bound to the processor it operates on.
 */
public interface BasicTaskFactory<PROCESSOR_TYPE, TASK_RUNNER_TYPE extends BasicTaskRunner<?>, TASK_INSTANCE_TYPE extends AbstractTaskInstance<?, ?, ?>> {

    /**
     * Create a task runner with a default task instance for the specified processor.
     *
     * @param processorClass Class of the processor this runner operates on.
     * @return Runner for the default task instance.
     */
    TASK_RUNNER_TYPE createTaskRunner(final Class<? extends PROCESSOR_TYPE> processorClass);

    /**
     * @param taskInstance Custom task instance.
     * @return Task Runner created for the instance.
     */
    TASK_RUNNER_TYPE createTaskRunner(final TASK_INSTANCE_TYPE taskInstance);


    /**
     * Create a task runner with a task instance for the specified processor and custom modifier function.
     * Custom function might be used to change the default set of task properties or add some extra ones.
     *
     * @param processorClass Class of the processor this runner operates on.
     * @param customizer     Custom modifier function for the created instance.
     * @return Runner for the customized task instance.
     */
    TASK_RUNNER_TYPE createTaskRunner(final Class<? extends PROCESSOR_TYPE> processorClass,
                                      final UnaryOperator<TASK_INSTANCE_TYPE> customizer);

}
