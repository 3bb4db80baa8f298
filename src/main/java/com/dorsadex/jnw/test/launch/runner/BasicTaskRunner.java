package com.dorsadex.jnw.test.launch.runner;

import com.dorsadex.jnw.test.launch.output.BasicTaskOutput;

/**
 * Task Runner runs a task and returns its output.
 */

public interface BasicTaskRunner<T extends BasicTaskOutput<?>> {

    /**
     * This method is used to run a task instance.
     *
     * @return Task output, differing based on the task.
     */
    T run();

}
