package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.launch.output.BasicTaskOutput;

import java.util.Collection;
import java.util.List;

/**
 * Output of an {@link ExampleTaskRunner} run.
 *
 * @param results Results of the processor.
 */
public record ExampleTaskOutput(List<Integer> results) implements BasicTaskOutput<Integer> {

    @Override
    public Collection<Integer> getAllTaskResults() {
        return results;
    }

}
