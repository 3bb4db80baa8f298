/*
 * Feeds the base bootstrapper from the BasicJunitConfig annotation on each test class: its
 * classes, its properties and its URL-override flag. It also supplies ExampleDefaultValues and the
 * test class's own package as defaults. Each getter reads the annotation again through config, and
 * ExampleConfiguration is named as the configuration every context must hold.
 */
package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.junit.AbstractJnwSpringBootTestContextBootstrapper;
import com.dorsadex.jnw.test.junit.BasicJunitConfig;
import com.dorsadex.jnw.test.utils.DefaultValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The example's bootstrapper: reads the test class's {@link BasicJunitConfig}.
 */
public class ExampleBootstrapper extends AbstractJnwSpringBootTestContextBootstrapper<ExampleConfiguration> {

    @Override
    public Class<ExampleConfiguration> getRequiredTestConfigurationClass() {
        return ExampleConfiguration.class;
    }

    @Override
    protected List<Class<?>> getJunitConfigAnnotationClasses(final Class<?> testClass) {
        // Wrapped in an ArrayList, so this list can grow, unlike the fixed-size view that the
        // properties getter below returns.
        return new ArrayList<>(Arrays.asList(config(testClass).classes()));
    }

    @Override
    protected boolean getJunitConfigAnnotationOverrideServicesUrlToMockParam(final Class<?> testClass) {
        return config(testClass).overrideServicesUrlToMock();
    }

    @Override
    protected List<String> getJunitConfigAnnotationProperties(final Class<?> testClass) {
        return Arrays.asList(config(testClass).properties());
    }

    @Override
    protected DefaultValues getDefaultValues() {
        return new ExampleDefaultValues();
    }

    @Override
    protected String getDefaultPackage(final Class<?> testClass) {
        // AbstractJnwSpringBootTestContextBootstrapperTest expects componentScan.basePackage to
        // equal this package even when the annotation's properties set another value.
        return testClass.getPackageName();
    }

    /**
     * Reads the annotation straight from the test class; every getter above goes through here.
     */
    private static BasicJunitConfig config(final Class<?> testClass) {
        return testClass.getAnnotation(BasicJunitConfig.class);
    }

}
