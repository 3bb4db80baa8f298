/*
 * Property key contract: a fallback value and the type that stored values must have.
 */
package com.dorsadex.jnw.test.launch.runner;

public interface TaskProperties {

    /**
     * Returned by getByKey when no value is set for this key.
     */
    Object getDefaultValue();

    /**
     * updateConfigurationByKey rejects values that are not instances of this type.
     */
    Class<?> getType();

}
