package com.dorsadex.jnw.test.exception;

/**
 * Thrown when a configuration file of the test environment cannot be created.
 */
public class ConfigurationFileCreationException extends RuntimeException {

    public ConfigurationFileCreationException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
