package com.dorsadex.jnw.test.junit;

import com.dorsadex.jnw.test.exception.TestEnvironmentPostProcessorInstantiationException;
import com.dorsadex.jnw.test.launch.BasicTaskFactory;
import com.dorsadex.jnw.test.preprocessor.TestEnvironmentPreProcessor;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.ParameterContext;
import org.springframework.test.context.junit.jupiter.SpringExtension;

/**
 * {@link SpringExtension} that runs a test environment pre-processor before all tests
 * and resolves test parameters through the {@link ParameterHandler} beans of the application context.
 * Handlers that resolved a parameter get their after-callbacks invoked.
 *
 * @param <T> Subtype of {@link BasicTaskFactory} provided in the custom implementation,
 *            available as a parameter in tests.
 */
public abstract class TestExtension<T extends BasicTaskFactory<?, ?, ?>> extends SpringExtension {

    /**
     * List of custom parameter types used by tests.
     */
    private final List<Class<?>> customParametersTypes = getAllCustomParametersTypes();

    /**
     * Classes of the {@link ParameterHandler}s that resolved a parameter.
     */
    private final Set<Class<? extends ParameterHandler>> resolvedHandlers = new HashSet<>();

    /**
     * @param context Test context.
     * @return All {@link ParameterHandler} beans of the application context.
     */
    private static Collection<ParameterHandler> getParameterHandlers(final ExtensionContext context) {
        // Looked up again on every call, so this needs the Spring application context for the test
        // class.
        return getApplicationContext(context).getBeansOfType(ParameterHandler.class).values();
    }

    @Override
    public void beforeAll(final ExtensionContext context) throws Exception {
        // A new pre-processor runs before SpringExtension's own beforeAll, so the environment is
        // ready before Spring's test-class callbacks.
        getTestEnvironmentPreProcessor(context).executePreProcessor(context);
        super.beforeAll(context);
    }

    /**
     * After all tests, executes afterAll() of the resolved handlers.
     *
     * @param context Test Context.
     */
    @Override
    public void afterAll(final ExtensionContext context) throws Exception {
        // Handler callbacks run before SpringExtension's afterAll, while the application context
        // can still be used to look the handlers up.
        getResolvedParameterHandlers(context).forEach(ParameterHandler::afterAll);
        super.afterAll(context);
    }

    /**
     * After the individual test is executed, executes afterTest() of the resolved handlers.
     *
     * @param context Test Context.
     */
    @Override
    public void afterTestExecution(final ExtensionContext context) throws Exception {
        // Handler callbacks run first, before SpringExtension's afterTestExecution.
        getResolvedParameterHandlers(context).forEach(ParameterHandler::afterTest);
        super.afterTestExecution(context);
    }

    /**
     * After each test, executes afterEach() of the resolved handlers.
     *
     * @param context Test Context.
     */
    @Override
    public void afterEach(final ExtensionContext context) throws Exception {
        // Handler callbacks run first, before SpringExtension's afterEach.
        getResolvedParameterHandlers(context).forEach(ParameterHandler::afterEach);
        super.afterEach(context);
    }

    /**
     * This method is used to check if the parameter of the method the test is going to run can be resolved.
     * Used by JUnit as it walks through the tests and parameter resolvers.
     *
     * @param parameterContext The relevant context a method is using to process parameters.
     * @param extensionContext Used by JUnit as it walks through the tests and parameter resolvers.
     * @return Flag on whether the parameter can be resolved.
     */
    @Override
    public boolean supportsParameter(final ParameterContext parameterContext, final ExtensionContext extensionContext) {
        final var parameterType = parameterContext.getParameter().getType();
        // Custom types and the task factory class are always claimed here. resolveParameter then
        // uses a handler only if one declares that exact type, and otherwise leaves it to
        // SpringExtension.
        if (customParametersTypes.contains(parameterType)) {
            return true;
        }
        // Types are compared with ==, so a handler never claims a subtype or supertype of its
        // declared type. With no match, SpringExtension decides.
        return getParameterHandlers(extensionContext)
                .stream()
                .map(ParameterHandler::getType)
                .filter(type -> type == parameterType)
                .findAny()
                .map(any -> true)
                .orElseGet(() -> super.supportsParameter(parameterContext, extensionContext));
    }

    /**
     * Resolves the parameter by the matching {@link ParameterHandler} and remembers that handler
     * as resolved, so that only used handlers get their after-callbacks.
     *
     * @param parameterContext The latest context of how the method processes the parameters.
     * @param extensionContext The context, used by JUnit, as it walks through all relevant tests and parameter resolvers.
     * @return The resolved parameter value.
     */
    @Override
    public Object resolveParameter(final ParameterContext parameterContext, final ExtensionContext extensionContext) {
        final var parameterType = parameterContext.getParameter().getType();
        // If several handlers declare the same type, the first one in bean iteration order
        // resolves it.
        for (var handler : getParameterHandlers(extensionContext)) {
            if (handler.getType() == parameterType) {
                final Object resolved = handler.resolve(TestScope.fromContext(parameterContext));
                // The handler is recorded only after resolve returns, so one that throws gets no
                // after-callbacks. It is recorded by class, and entries are only ever added, so
                // the handler keeps getting callbacks for the rest of this extension instance's
                // life.
                resolvedHandlers.add(handler.getClass());
                return resolved;
            }
        }
        return super.resolveParameter(parameterContext, extensionContext);
    }

    /**
     * Must be provided in the custom implementation. The returned list is modified, so it must be mutable.
     *
     * @return List of custom parameter types.
     */
    protected abstract List<Class<?>> getCustomParametersTypes();

    /**
     * Must be provided in the custom implementation.
     *
     * @return Task factory class, supported as a test parameter.
     */
    protected abstract Class<T> getTaskFactoryClass();

    /**
     * Puts Task Factory into the list of other Custom Parameter Types.
     *
     * @return List of custom parameter types, including your implementation of the Basic Task Factory.
     */
    private List<Class<?>> getAllCustomParametersTypes() {
        // This runs during field initialization, before any subclass constructor or field
        // initializer. The two abstract methods must not rely on subclass fields, and the returned
        // list must be mutable.
        List<Class<?>> parameterTypes = getCustomParametersTypes();
        parameterTypes.add(getTaskFactoryClass());
        return parameterTypes;
    }

    /**
     * @param testClass Class the {@link TestExtension} is applied to.
     * @return Pre-processor class to execute in {@link TestExtension#beforeAll(ExtensionContext)}.
     */
    protected abstract Class<? extends TestEnvironmentPreProcessor> getTestEnvironmentPreProcessor(final Class<?> testClass);


    /**
     * @param context Test Context.
     * @return List of {@link ParameterHandler}s that resolved a parameter.
     */
    private List<ParameterHandler> getResolvedParameterHandlers(final ExtensionContext context) {
        // Handlers are matched by class, so every bean of a recorded class is included, in bean
        // iteration order.
        return getParameterHandlers(context)
                .stream()
                .filter(handler -> resolvedHandlers.contains(handler.getClass()))
                .collect(Collectors.toList());
    }

    /**
     * @param context Test Context.
     * @return New instance of the pre-processor for the test class of the provided context.
     */
    private TestEnvironmentPreProcessor getTestEnvironmentPreProcessor(final ExtensionContext context) {
        // A fresh instance is made for each beforeAll. It needs an accessible no-argument
        // constructor, and only InstantiationException and IllegalAccessException are wrapped.
        final Class<? extends TestEnvironmentPreProcessor> preProcessorClass =
                getTestEnvironmentPreProcessor(context.getRequiredTestClass());
        try {
            return preProcessorClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new TestEnvironmentPostProcessorInstantiationException(
                    String.format("Cannot instantiate TestEnvironmentPostProcessor from class %s.", preProcessorClass.getName()), e);
        }
    }

}
