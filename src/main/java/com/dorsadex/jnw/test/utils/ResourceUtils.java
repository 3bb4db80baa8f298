/*
 * Opens classpath resources through this class's class loader; the caller closes the returned
 * stream, which is null when the resource is absent.
 */
package com.dorsadex.jnw.test.utils;

import java.io.InputStream;

public class ResourceUtils {

    private ResourceUtils() {
    }

    public static InputStream readResourceAsInputStream(String resourceName) {
        return ResourceUtils.class.getClassLoader().getResourceAsStream(resourceName);
    }
}
