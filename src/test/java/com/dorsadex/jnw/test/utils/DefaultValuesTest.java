/*
 * Checks the default properties map through ExampleDefaultValues. URL entries appear only when
 * asked for, ports come from PortUtils by property name, and subclass entries override those of
 * the base.
 */
package com.dorsadex.jnw.test.utils;

import com.dorsadex.jnw.test.example.ExampleDefaultValues;

import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DefaultValuesTest {

    private final DefaultValues defaultValues = new ExampleDefaultValues();

    @Test
    void givesUrlPropertiesOnlyWhenAskedFor() {
        // Without URLs only the config and banner locations remain, since the subclass returns an
        // empty map in that case.
        assertEquals(Set.of("spring.config.location", "spring.banner.location"),
                defaultValues.getDefaultPropertiesMap(false).keySet());
        final Map<String, String> withUrls = defaultValues.getDefaultPropertiesMap(true);
        assertEquals(String.format("http://localhost:%d",
                        PortUtils.getPortByPropertyName(DefaultValues.DEFAULT_S3_PORT_PROPERTY_NAME)),
                withUrls.get("s3.endpoint.url"));
        // A second call gives equal values because ports are kept per property name.
        assertEquals(withUrls, defaultValues.getDefaultPropertiesMap(true));
    }

    @Test
    void letsTheSubclassEntryWin() {
        // Built from the example's own API port and the base API_PATH; this entry wins over any
        // base value for the same key.
        assertEquals(String.format("http://localhost:%d/api",
                        PortUtils.getPortByPropertyName(ExampleDefaultValues.EXAMPLE_API_PORT_PROPERTY_NAME)),
                defaultValues.getDefaultPropertiesMap(true).get("ct.integration.api.url"));
    }

}
