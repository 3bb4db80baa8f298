package com.dorsadex.jnw.test.launch.output;

import java.util.Collection;

/**
 * Output of a BasicTaskRunner run, with all produced results in one collection.
 */
public interface BasicTaskOutput<T> {

    /**
     * @return Collection of the actual output values.
     */
    Collection<T> getAllTaskResults();

}
