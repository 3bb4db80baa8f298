package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.preprocessor.DefaultTestEnvironmentPreProcessorClass;

import java.nio.file.Path;

/**
 * The example's pre-processor: also puts a copy of the library's banner beside the test classes.
 */
public class ExamplePreProcessor extends DefaultTestEnvironmentPreProcessorClass<ExampleConfiguration> {

    @Override
    public Class<ExampleConfiguration> getRequiredTestConfigurationClass() {
        return ExampleConfiguration.class;
    }

    @Override
    protected void copyOptionalFiles(final Path testClassesDirectory) {
        writeResourceIfNotExists("worker-task-test-banner.txt", testClassesDirectory.resolve("example-banner.txt"));
    }

}
