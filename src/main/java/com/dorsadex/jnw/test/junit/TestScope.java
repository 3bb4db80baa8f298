package com.dorsadex.jnw.test.junit;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.extension.ParameterContext;
import org.junit.platform.commons.support.AnnotationSupport;

/**
 * Scope of a resolved test parameter, named after the {@link ParameterHandler} callbacks.
 */
public enum TestScope {
    /**
     * Parameter of the test class constructor or of a {@link BeforeAll} or {@link AfterAll} method.
     */
    ALL,
    /**
     * Parameter of a {@link BeforeEach} or {@link AfterEach} method.
     */
    EACH,
    /**
     * Parameter of a test method.
     */
    TEST;

    /**
     * @param parameterContext Context of the parameter to resolve.
     * @return Scope of the method or constructor that declares the parameter.
     */
    public static TestScope fromContext(final ParameterContext parameterContext) {
        final Executable executable = parameterContext.getDeclaringExecutable();
        if (executable instanceof Constructor<?>
                || AnnotationSupport.isAnnotated(executable, BeforeAll.class)
                || AnnotationSupport.isAnnotated(executable, AfterAll.class)) {
            return ALL;
        }
        if (AnnotationSupport.isAnnotated(executable, BeforeEach.class)
                || AnnotationSupport.isAnnotated(executable, AfterEach.class)) {
            return EACH;
        }
        return TEST;
    }
}
