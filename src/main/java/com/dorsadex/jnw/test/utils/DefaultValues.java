/*
 * Builds the Spring property overrides for a test context. Two classpath locations are always set.
 * Localhost URLs are added only when asked for. The subclass's properties are merged in last.
 */
package com.dorsadex.jnw.test.utils;

import java.util.HashMap;
import java.util.Map;

public abstract class DefaultValues {

    public static final String BOT_PLUGIN_API_PATH = "/bp-api";

    public static final String API_PATH = "/api";

    /**
     * These names are only keys for PortUtils' per-name port cache, so equal names always yield
     * the same port within one JVM.
     */
    public static String DEFAULT_BOT_PLUGIN_PORT_PROPERTY_NAME = "default.bot.plugin.port";

    public static String DEFAULT_S3_PORT_PROPERTY_NAME = "default.s3.port.port";

    public Map<String, String> getDefaultPropertiesMap(boolean includeUrlProperties) {
        Map<String, String> result = new HashMap<>();
        result.put("spring.config.location", "classpath:default-application.yml");
        result.put("spring.banner.location", "classpath:worker-task-test-banner.txt");

        if (includeUrlProperties) {
            String botPluginBaseUrl = String.format("http://localhost:%d", PortUtils.getPortByPropertyName(DEFAULT_BOT_PLUGIN_PORT_PROPERTY_NAME));
            result.put("ct.integration.bot.plugin.api.url", botPluginBaseUrl + BOT_PLUGIN_API_PATH);
            result.put("wf.application.bot.plugin.internal.host", botPluginBaseUrl);
            result.put("wf.application.bot.plugin.internal.url", BOT_PLUGIN_API_PATH);
            result.put("ct.integration.api.url", botPluginBaseUrl + API_PATH);
            result.put("s3.endpoint.url", String.format("http://localhost:%d", PortUtils.getPortByPropertyName(DEFAULT_S3_PORT_PROPERTY_NAME)));
        }

        // putAll runs after the defaults, so a subclass entry with the same key replaces the
        // default value.
        result.putAll(getSpecificProperties(includeUrlProperties));
        return result;
    }

    protected abstract Map<String, String> getSpecificProperties(boolean includeUrlProperties);
}
