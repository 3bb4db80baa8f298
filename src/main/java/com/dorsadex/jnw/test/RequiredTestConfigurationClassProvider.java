package com.dorsadex.jnw.test;

/**
 * Provides the required test configuration class to access it at runtime.
 *
 * @param <T> - configuration class type.
 */
public interface RequiredTestConfigurationClassProvider<T> {

    /**
     * @return required test configuration class.
     */
    Class<T> getRequiredTestConfigurationClass();

}
