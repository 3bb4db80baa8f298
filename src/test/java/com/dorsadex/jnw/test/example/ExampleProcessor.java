package com.dorsadex.jnw.test.example;

import java.util.List;

/**
 * Processor type of the example's tasks.
 */
public interface ExampleProcessor {

    /**
     * @param taskInstance Task instance holding the properties.
     * @return Results of the task.
     */
    List<Integer> process(ExampleTaskInstance taskInstance);

}
