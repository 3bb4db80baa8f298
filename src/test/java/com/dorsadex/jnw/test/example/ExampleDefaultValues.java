package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.utils.DefaultValues;
import com.dorsadex.jnw.test.utils.PortUtils;

import java.util.Map;

/**
 * The example's defaults: its API listens on a port of its own rather than the bot plugin's.
 */
public class ExampleDefaultValues extends DefaultValues {

    public static final String EXAMPLE_API_PORT_PROPERTY_NAME = "example.api.port";

    @Override
    protected Map<String, String> getSpecificProperties(final boolean includeUrlProperties) {
        if (!includeUrlProperties) {
            return Map.of();
        }
        return Map.of("ct.integration.api.url", String.format("http://localhost:%d%s",
                PortUtils.getPortByPropertyName(EXAMPLE_API_PORT_PROPERTY_NAME), API_PATH));
    }

}
