/*
 * Checks the context the bootstrapper builds from a BasicJunitConfig: the default config location,
 * how property strings are parsed, and which beans the context holds.
 */
package com.dorsadex.jnw.test.junit;

import com.dorsadex.jnw.test.example.CountingProcessor;
import com.dorsadex.jnw.test.example.ExampleBootstrapper;
import com.dorsadex.jnw.test.example.ExampleConfiguration;
import com.dorsadex.jnw.test.example.ExampleExtension;
import com.dorsadex.jnw.test.example.ExamplePreProcessor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.test.context.BootstrapWith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * The test expects each property to split at its first '=', so "a=b=c" sets a to "b=c", and
 * "skipped", having no '=', sets nothing.
 */
@BasicJunitConfig(classes = CountingProcessor.class,
        properties = {"s3.endpoint.url=http://localhost/s3", "a=b=c", "skipped", "componentScan.basePackage=ignored"},
        testEnvironmentPostProcessor = ExamplePreProcessor.class)
@BootstrapWith(ExampleBootstrapper.class)
@ExtendWith(ExampleExtension.class)
class AbstractJnwSpringBootTestContextBootstrapperTest {

    @Test
    void startsAContextFromTheAnnotation(final ApplicationContext context) {
        final Environment environment = context.getEnvironment();
        assertEquals("classpath:default-application.yml", environment.getProperty("spring.config.location"));
        assertEquals("http://localhost/s3", environment.getProperty("s3.endpoint.url"));
        assertEquals("b=c", environment.getProperty("a"));
        assertFalse(environment.containsProperty("skipped"));
        // componentScan.basePackage ends up as this class's package despite the annotation's
        // "ignored" value.
        assertEquals(getClass().getPackageName(), environment.getProperty("componentScan.basePackage"));
        // CountingProcessor is a bean because the annotation lists it in classes, while
        // ExampleConfiguration is in every example context.
        assertNotNull(context.getBean(CountingProcessor.class));
        assertNotNull(context.getBean(ExampleConfiguration.class));
    }

}
