package com.dorsadex.jnw.test.junit;

import com.dorsadex.jnw.test.RequiredTestConfigurationClassProvider;
import com.dorsadex.jnw.test.utils.DefaultValues;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.boot.test.context.SpringBootTestContextBootstrapper;

/**
 * Spring Boot test context bootstrapper that adds the required test configuration class
 * and default properties to the test context.
 * Subclasses provide the annotation values (classes, properties, package to scan) of the test class.
 *
 * @param <REQUIRED_TEST_CONFIGURATION_CLASS> Required test configuration class.
 */
public abstract class AbstractJnwSpringBootTestContextBootstrapper<REQUIRED_TEST_CONFIGURATION_CLASS>
        extends SpringBootTestContextBootstrapper
        implements RequiredTestConfigurationClassProvider<REQUIRED_TEST_CONFIGURATION_CLASS> {

    @Override
    protected Class<?>[] getClasses(final Class<?> testClass) {
        final List<Class<?>> junitConfigAnnotationClasses = getJunitConfigAnnotationClasses(testClass);
        // The subclass list is appended to, so getJunitConfigAnnotationClasses must return a
        // mutable list. The required configuration class always comes last.
        junitConfigAnnotationClasses.add(getRequiredTestConfigurationClass());
        return junitConfigAnnotationClasses.toArray(new Class[0]);
    }

    @Override
    protected String[] getProperties(final Class<?> testClass) {
        // The defaults map is written to below, so getDefaultPropertiesMap must return a mutable
        // map.
        final Map<String, String> properties = getDefaultValues()
                .getDefaultPropertiesMap(getJunitConfigAnnotationOverrideServicesUrlToMockParam(testClass));
        // Annotation properties go in after the defaults, so a key set in both keeps the
        // annotation value.
        properties.putAll(getJunitConfigAnnotationPropertiesAsMap(getJunitConfigAnnotationProperties(testClass)));
        // Put last, so this key always wins over a default or an annotation property with the same
        // name.
        properties.put("componentScan.basePackage", getDefaultPackage(testClass));
        return properties.entrySet().stream().map(entry -> String.format("%s=%s", entry.getKey(), entry.getValue())).toArray(String[]::new);
    }

    /**
     * Default testing classes.
     *
     * @param testClass The test class to be scanned for annotations.
     * @return List of default classes for the class.
     */
    protected abstract List<Class<?>> getJunitConfigAnnotationClasses(final Class<?> testClass);

    /**
     * Default flag to mock services in the class.
     *
     * @param testClass The test class to be scanned for annotations.
     * @return Default flag to mock services in the class.
     */
    protected abstract boolean getJunitConfigAnnotationOverrideServicesUrlToMockParam(final Class<?> testClass);

    /**
     * Map of custom properties and their values; entries without '=' are skipped.
     *
     * @param properties List of properties to be parsed into property-value pairs.
     * @return Map of custom properties and their values.
     */
    protected Map<String, String> getJunitConfigAnnotationPropertiesAsMap(final List<String> properties) {
        // The limit of 2 keeps any further '=' in the value: "a=b=c" gives key "a" and value
        // "b=c", and "a=" gives an empty value. Two entries with the same key make toMap throw
        // IllegalStateException.
        return properties.stream()
                .filter(param -> param.split("=", 2).length == 2)
                .map(param -> param.split("=", 2))
                .map(strings -> new AbstractMap.SimpleEntry<>(strings[0], strings[1]))
                .collect(Collectors.toMap(simpleEntry -> simpleEntry.getKey(), simpleEntry -> simpleEntry.getValue()));
    }

    /**
     * List of custom properties and their values for the class.
     *
     * @param testClass The test class to be scanned for annotations.
     * @return List of custom properties and their values for the class.
     */
    protected abstract List<String> getJunitConfigAnnotationProperties(final Class<?> testClass);

    /**
     * See {@link DefaultValues}.
     *
     * @return Popular default values for most tests.
     */
    protected abstract DefaultValues getDefaultValues();

    /**
     * Default package to scan for most tests.
     *
     * @param testClass The test class to be scanned for annotations.
     * @return Default package to scan for most tests.
     */
    protected abstract String getDefaultPackage(final Class<?> testClass);

}
