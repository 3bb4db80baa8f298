package com.dorsadex.jnw.test.example;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * The example's required test configuration class: every test context of the example holds it.
 */
@Configuration
public class ExampleConfiguration {

    @Bean
    public ExampleTaskFactory exampleTaskFactory() {
        return new ExampleTaskFactory();
    }

    @Bean
    public RecordingParameterHandler recordingParameterHandler() {
        return new RecordingParameterHandler();
    }

}
