package com.dorsadex.jnw.test.junit;

import com.dorsadex.jnw.test.example.ExampleBootstrapper;
import com.dorsadex.jnw.test.example.ExampleExtension;
import com.dorsadex.jnw.test.example.ExamplePreProcessor;
import com.dorsadex.jnw.test.example.ExampleTaskFactory;
import com.dorsadex.jnw.test.example.RecordingParameterHandler;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.platform.testkit.engine.EngineTestKit;
import org.springframework.context.ApplicationContext;
import org.springframework.test.context.BootstrapWith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;

/**
 * Runs the nested HandlerUser class through the JUnit test kit and then inspects what its handlers
 * recorded. This checks that the extension resolves each parameter through the handler of its type
 * and calls back only the handlers that resolved one. Static fields carry the handler and the
 * context out of the nested run.
 */
class TestExtensionTest {

    @Test
    void resolvesThroughHandlersAndCallsBackThoseThatResolved() {
        // Running the class through the engine means that all its after-callbacks, including
        // afterAll, have finished before the assertions below.
        EngineTestKit.engine("junit-jupiter").selectors(selectClass(HandlerUser.class)).execute()
                .testEvents().assertStatistics(stats -> stats.succeeded(1));
        // The constructor gives ALL, the before-each method gives EACH and the test method gives
        // TEST, and the callbacks then follow in the order afterTest, afterEach, afterAll.
        assertEquals(List.of("resolve ALL", "resolve EACH", "resolve TEST", "afterTest", "afterEach", "afterAll"),
                HandlerUser.handler.getCalls());
        // IdleHandler is a bean of the context, but no parameter has its type, so it records
        // nothing.
        assertEquals(List.of(), HandlerUser.context.getBean(IdleHandler.class).getCalls());
    }

    /**
     * A handler of another class, whose type no parameter asks for.
     */
    public static class IdleHandler extends RecordingParameterHandler {

        /**
         * Reporting its own type keeps this handler from matching RecordingParameterHandler
         * parameters.
         */
        @Override
        public Class<?> getType() {
            return IdleHandler.class;
        }
    }

    @BasicJunitConfig(classes = IdleHandler.class, testEnvironmentPostProcessor = ExamplePreProcessor.class)
    @BootstrapWith(ExampleBootstrapper.class)
    @ExtendWith(ExampleExtension.class)
    static class HandlerUser {

        /**
         * Set from inside the test method so the outer test can read it after the run.
         */
        static RecordingParameterHandler handler;

        static ApplicationContext context;

        /**
         * Takes the handler only so that it resolves at ALL scope; the body ignores it.
         */
        HandlerUser(final RecordingParameterHandler handler) {
        }

        @BeforeEach
        void setUp(final RecordingParameterHandler handler) {
        }

        @Test
        void test(final RecordingParameterHandler handler, final ExampleTaskFactory factory, final ApplicationContext context) {
            HandlerUser.handler = handler;
            HandlerUser.context = context;
            assertSame(context.getBean(ExampleTaskFactory.class), factory);
        }
    }

}
