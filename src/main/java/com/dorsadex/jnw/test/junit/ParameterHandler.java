package com.dorsadex.jnw.test.junit;

/**
 * Spring bean that resolves test parameters of one type for {@link TestExtension}.
 * A handler that resolved a parameter gets the after-callbacks of the tests.
 */
public interface ParameterHandler {

    /**
     * @return Type of the parameters this handler resolves; it must equal the parameter's type.
     */
    Class<?> getType();

    /**
     * @param scope Scope of the method that declares the parameter.
     * @return The parameter value.
     */
    Object resolve(TestScope scope);

    /**
     * Called after each test method is executed.
     */
    void afterTest();

    /**
     * Called after each test, when its after-each methods have run.
     */
    void afterEach();

    /**
     * Called after all tests of the test class.
     */
    void afterAll();

}
