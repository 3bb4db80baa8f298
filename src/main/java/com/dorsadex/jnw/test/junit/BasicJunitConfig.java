package com.dorsadex.jnw.test.junit;

import com.dorsadex.jnw.test.preprocessor.DefaultTestEnvironmentPreProcessorClass;
import com.dorsadex.jnw.test.preprocessor.TestEnvironmentPreProcessor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.core.annotation.AliasFor;
import org.springframework.test.context.ContextConfiguration;

/**
 * Use this annotation to set up the basic configuration of your integration tests,
 * such as what classes will be used by Spring Context and what custom properties are set.
 * <p>
 * The values are read by the implementations -
 * see: {@link com.dorsadex.jnw.test.junit.TestExtension} and {@link com.dorsadex.jnw.test.junit.AbstractJnwSpringBootTestContextBootstrapper}.
 */

@Inherited
@Documented
@ContextConfiguration("classpath:additional-context.xml")
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@EnableAutoConfiguration
@ComponentScan
public @interface BasicJunitConfig {
    /**
     * @return Testing classes.
     */
    Class<?>[] classes() default {};

    /**
     * @return List of custom properties and their values for the tests.
     */
    String[] properties() default {};

    /**
     * @return Packages to search for Spring beans.
     */
    @AliasFor(annotation = ComponentScan.class)
    String[] basePackages() default {};

    /**
     * @return Flag to mock services in the tests.
     */
    boolean overrideServicesUrlToMock() default true;

    /**
     * @return Pre-processor class that prepares the test environment.
     */
    Class<? extends TestEnvironmentPreProcessor> testEnvironmentPostProcessor()
            default DefaultTestEnvironmentPreProcessorClass.class;

    /**
     * @return Additional arguments.
     */
    String[] args() default {};
}
