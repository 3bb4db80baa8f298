package com.dorsadex.jnw.test.preprocessor;

import org.junit.jupiter.api.extension.ExtensionContext;

/**
 * Prepares the test environment before all tests of a test class.
 * {@link com.dorsadex.jnw.test.junit.TestExtension} creates one through its no-argument constructor.
 */
public abstract class TestEnvironmentPreProcessor {

    /**
     * @param context Test context of the test class.
     */
    public abstract void executePreProcessor(ExtensionContext context);

}
