package com.dorsadex.jnw.test.exception;

/**
 * Thrown when the test environment pre-processor class of a test class cannot be instantiated.
 */
public class TestEnvironmentPostProcessorInstantiationException extends RuntimeException {

    public TestEnvironmentPostProcessorInstantiationException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
