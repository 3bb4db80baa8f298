package com.dorsadex.jnw.test.example;

import com.dorsadex.jnw.test.launch.runner.TaskProperties;

/**
 * Property keys of the example's tasks.
 */
public enum ExampleTaskProperties implements TaskProperties {
    /**
     * How many results a {@link CountingProcessor} gives.
     */
    COUNT(Integer.class, 1);

    private final Class<?> type;

    private final Object defaultValue;

    ExampleTaskProperties(final Class<?> type, final Object defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }

    @Override
    public Class<?> getType() {
        return type;
    }
}
