/*
 * Checks that ResourceUtils opens a resource the library ships and returns null for a missing one.
 */
package com.dorsadex.jnw.test.utils;

import java.io.IOException;
import java.io.InputStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

class ResourceUtilsTest {

    @Test
    void readsAShippedResourceOrGivesNull() throws IOException {
        // try-with-resources closes the stream after the check.
        try (InputStream banner = ResourceUtils.readResourceAsInputStream("worker-task-test-banner.txt")) {
            assertNotNull(banner);
        }
        // A missing resource gives null rather than an exception.
        assertNull(ResourceUtils.readResourceAsInputStream("absent.txt"));
    }

}
