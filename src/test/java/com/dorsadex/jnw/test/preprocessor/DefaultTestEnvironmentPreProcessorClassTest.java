/*
 * Checks the default pre-processor through nested test classes run by the JUnit test kit. It must
 * write additional-context.xml before copying optional files and leave an existing copy untouched.
 * It must also fail when its class cannot be instantiated, and report a target that cannot be
 * written. The context file on disk carries state from run to run, so each test removes it
 * afterwards.
 */
package com.dorsadex.jnw.test.preprocessor;

import com.dorsadex.jnw.test.exception.ConfigurationFileCreationException;
import com.dorsadex.jnw.test.exception.TestEnvironmentPostProcessorInstantiationException;
import com.dorsadex.jnw.test.example.ExampleBootstrapper;
import com.dorsadex.jnw.test.example.ExampleExtension;
import com.dorsadex.jnw.test.example.ExamplePreProcessor;
import com.dorsadex.jnw.test.junit.BasicJunitConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.testkit.engine.EngineExecutionResults;
import org.junit.platform.testkit.engine.EngineTestKit;
import org.springframework.test.context.BootstrapWith;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.platform.engine.discovery.DiscoverySelectors.selectClass;
import static org.junit.platform.testkit.engine.EventConditions.finishedWithFailure;
import static org.junit.platform.testkit.engine.TestExecutionResultConditions.instanceOf;

class DefaultTestEnvironmentPreProcessorClassTest {

    /**
     * Relative to the working directory, so it matches the test-classes directory only when the
     * tests run from the module root.
     */
    private static final Path CONTEXT_FILE = Paths.get("target", "test-classes", "additional-context.xml");

    @AfterEach
    void removeContextFile() throws IOException {
        // The next test class's pre-processor writes it anew.
        Files.deleteIfExists(CONTEXT_FILE);
    }

    @Test
    void writesTheContextFileWhenAbsentOnly() throws IOException {
        // Removed first so that the first run has to create the file.
        Files.deleteIfExists(CONTEXT_FILE);
        run(Prepared.class).testEvents().assertStatistics(stats -> stats.succeeded(1));
        // The flag is set inside copyOptionalFiles, so true shows the context file was written
        // before the optional files were copied.
        assertTrue(OrderCheckingPreProcessor.contextFileWasThere);
        // Changes the content so that a rewrite on the second run would show.
        final String kept = Files.readString(CONTEXT_FILE).replace("it declares no bean", "kept");
        Files.writeString(CONTEXT_FILE, kept);
        run(Prepared.class).testEvents().assertStatistics(stats -> stats.succeeded(1));
        // Unchanged content shows that the second run kept the existing file instead of writing it
        // again.
        assertEquals(kept, Files.readString(CONTEXT_FILE));
    }

    @Test
    void refusesAPreProcessorThatCannotBeInstantiated() {
        // Unprepared leaves testEnvironmentPostProcessor at the annotation's default, and the test
        // expects instantiating that class to fail in exactly one container event.
        run(Unprepared.class).containerEvents().assertThatEvents().haveExactly(1,
                finishedWithFailure(instanceOf(TestEnvironmentPostProcessorInstantiationException.class)));
    }

    @Test
    void failsWhenTheFileCannotBeWritten(@TempDir final Path directory) throws IOException {
        // A regular file stands where a parent directory should be, so the write below cannot
        // succeed.
        final Path file = Files.createFile(directory.resolve("file"));
        // Called directly, without JUnit, to show that the I/O failure surfaces as
        // ConfigurationFileCreationException.
        assertThrows(ConfigurationFileCreationException.class, () -> new ExamplePreProcessor()
                .writeResourceIfNotExists("additional-context.xml", file.resolve("additional-context.xml")));
    }

    private static EngineExecutionResults run(final Class<?> testClass) {
        return EngineTestKit.engine("junit-jupiter").selectors(selectClass(testClass)).execute();
    }

    /**
     * Sees whether the context file is in place when the optional files are copied.
     */
    public static class OrderCheckingPreProcessor extends ExamplePreProcessor {

        static boolean contextFileWasThere;

        @Override
        protected void copyOptionalFiles(final Path testClassesDirectory) {
            // Checked before calling super, so it records the state just before this
            // pre-processor's own optional copy.
            contextFileWasThere = Files.exists(testClassesDirectory.resolve("additional-context.xml"));
            super.copyOptionalFiles(testClassesDirectory);
        }
    }

    @BasicJunitConfig(testEnvironmentPostProcessor = OrderCheckingPreProcessor.class)
    @BootstrapWith(ExampleBootstrapper.class)
    @ExtendWith(ExampleExtension.class)
    static class Prepared {

        @Test
        void runs() {
        }
    }

    /**
     * No pre-processor is named here, so the annotation's default applies.
     */
    @BasicJunitConfig
    @BootstrapWith(ExampleBootstrapper.class)
    @ExtendWith(ExampleExtension.class)
    static class Unprepared {

        @Test
        void runs() {
        }
    }

}
