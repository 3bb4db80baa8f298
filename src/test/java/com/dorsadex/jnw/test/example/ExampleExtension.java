package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.junit.BasicJunitConfig;
import com.dorsadex.jnw.test.junit.TestExtension;
import com.dorsadex.jnw.test.preprocessor.TestEnvironmentPreProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * The example's extension: its task factory is a test parameter, and the pre-processor is the
 * one that the test class's {@link BasicJunitConfig} names.
 */
public class ExampleExtension extends TestExtension<ExampleTaskFactory> {

    @Override
    protected List<Class<?>> getCustomParametersTypes() {
        return new ArrayList<>();
    }

    @Override
    protected Class<ExampleTaskFactory> getTaskFactoryClass() {
        return ExampleTaskFactory.class;
    }

    @Override
    protected Class<? extends TestEnvironmentPreProcessor> getTestEnvironmentPreProcessor(final Class<?> testClass) {
        return testClass.getAnnotation(BasicJunitConfig.class).testEnvironmentPostProcessor();
    }

}
