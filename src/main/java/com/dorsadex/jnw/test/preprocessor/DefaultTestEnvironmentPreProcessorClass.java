/*
 * Copies default configuration files into target/test-classes, resolved against the JVM's working
 * directory, each time the pre-processor runs. It writes the classpath resource
 * additional-context.xml first. It then passes the same directory to the subclass's
 * copyOptionalFiles for any further files. An existing file is never overwritten, and a resource
 * absent from the classpath is skipped. An IOException becomes a
 * ConfigurationFileCreationException.
 */
package com.dorsadex.jnw.test.preprocessor;

import com.dorsadex.jnw.test.RequiredTestConfigurationClassProvider;
import com.dorsadex.jnw.test.exception.ConfigurationFileCreationException;
import com.dorsadex.jnw.test.utils.ResourceUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.junit.jupiter.api.extension.ExtensionContext;

public abstract class DefaultTestEnvironmentPreProcessorClass<T>
        extends TestEnvironmentPreProcessor
        implements RequiredTestConfigurationClassProvider<T> {

    @Override
    public void executePreProcessor(ExtensionContext context) {
        createDefaultConfigurationIfNotExist();
    }

    protected abstract void copyOptionalFiles(Path testClassesDirectory);

    private void createDefaultConfigurationIfNotExist() {
        // The empty first segment makes this a relative path, so where it points depends on the
        // directory the tests are launched from.
        Path target = Paths.get("", "target", "test-classes");
        writeResourceIfNotExists("additional-context.xml", target.resolve("additional-context.xml"));
        copyOptionalFiles(target);
    }

    protected void writeResourceIfNotExists(String resourceName, Path target) {
        File targetFile = target.toFile();
        try (InputStream content = ResourceUtils.readResourceAsInputStream(resourceName)) {
            // A null stream means the resource is not on the classpath; try-with-resources skips
            // closing a null resource.
            if (content != null && !targetFile.exists()) {
                FileUtils.copyInputStreamToFile(content, targetFile);
            }
        } catch (IOException e) {
            throw new ConfigurationFileCreationException(String.format("The %s file can not be created.", target), e);
        }
    }
}
