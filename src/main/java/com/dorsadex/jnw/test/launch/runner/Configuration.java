package com.dorsadex.jnw.test.launch.runner;

/**
 * Interface for working with different types of properties of a task instance.
 *
 * @param <T> Implementing type, returned by {@link #updateConfigurationByKey}.
 * @param <E> Type of the property keys.
 */
public interface Configuration<T extends Configuration<T, E>, E extends TaskProperties> {

    /**
     * Configures task instance properties to configure behaviour or input data for the processor.
     *
     * @param key   Property name / key.
     * @param value Property value, which must be of the {@code key.getType()}.
     * @return Updated task instance.
     */
    T updateConfigurationByKey(final E key, final Object value);

    /**
     * Gets property value boxed into an object.
     *
     * @param key property key.
     * @return Property value boxed into an object.
     */
    Object getByKey(final E key);

    /**
     * Gets property value cast to the given class.
     *
     * @param key   property key.
     * @param clazz class of the property value.
     * @return property value.
     * @throws ClassCastException if the key's type is not assignable to the given class
     */
    default <V> V getByKey(final E key, final Class<V> clazz) {
        // This checks the key's declared type, not the stored value. Widening passes (an Integer
        // key read as Number). Narrowing throws even if the value would fit, and a stored null
        // comes back as null.
        if (clazz.isAssignableFrom(key.getType())) {
            return clazz.cast(getByKey(key));
        } else {
            throw new ClassCastException(String.format("The value under provided key have a different type, " +
                    "the correct type for %s property is %s class.", key, key.getType().getSimpleName()));
        }
    }
}
