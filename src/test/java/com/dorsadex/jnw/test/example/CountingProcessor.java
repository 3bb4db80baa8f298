/*
 * Turns a task instance's COUNT property into the list from 1 to COUNT, which ExampleTaskRunner
 * wraps in its output.
 */
package com.dorsadex.jnw.test.example;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * Gives the numbers from 1 to the task's {@link ExampleTaskProperties#COUNT}.
 */
public class CountingProcessor implements ExampleProcessor {

    @Override
    public List<Integer> process(final ExampleTaskInstance taskInstance) {
        final int count = taskInstance.getByKey(ExampleTaskProperties.COUNT, Integer.class);
        // rangeClosed includes both ends, so a count of 3 gives [1, 2, 3], and a count of 0 or
        // less gives an empty list.
        return IntStream.rangeClosed(1, count).boxed().collect(Collectors.toList());
    }

}
