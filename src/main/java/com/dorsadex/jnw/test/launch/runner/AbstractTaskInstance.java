package com.dorsadex.jnw.test.launch.runner;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * {@code AbstractTaskInstance} holds the configuration and information of the executed task.
 * It is bound to a processor class, from which the task name is resolved,
 * and provides typed access to the task properties.
 *
 * @param <ACTUAL_TYPE>          Concrete subtype, returned by the configuration methods.
 * @param <PROCESSOR_TYPE>       Type of the processor, executed by the task.
 * @param <PROPERTIES_ENUM_TYPE> Type of the property keys with their default values.
 */
public abstract class AbstractTaskInstance<ACTUAL_TYPE extends AbstractTaskInstance<ACTUAL_TYPE, PROCESSOR_TYPE, PROPERTIES_ENUM_TYPE>,
        PROCESSOR_TYPE,
        PROPERTIES_ENUM_TYPE extends TaskProperties>
        implements Configuration<ACTUAL_TYPE, PROPERTIES_ENUM_TYPE> {

    /**
     * Class of the processor, executed by the task.
     */
    private final Class<? extends PROCESSOR_TYPE> processorClass;

    /**
     * Name of the task.
     */
    private final String taskName;

    /**
     * Map of the property keys bound to their configured values.
     */
    protected final Map<PROPERTIES_ENUM_TYPE, Object> properties;

    /**
     * Creates a task instance with the task name resolved from the processor class and no configured properties.
     *
     * @param processorClass Class of the processor, executed by the task.
     */
    protected AbstractTaskInstance(final Class<? extends PROCESSOR_TYPE> processorClass) {
        this.processorClass = processorClass;
        // This abstract call runs inside the constructor, before subclass fields are set, so
        // resolveProcessorId must not use subclass state.
        this.taskName = resolveProcessorId(processorClass);
        this.properties = new HashMap<>();
    }

    /**
     * Creates a task instance with the given name and a copy of the given properties.
     *
     * @param processorClass Class of the processor, executed by the task.
     * @param taskName       Name of the task.
     * @param properties     Map of the property keys bound to their configured values.
     */
    protected AbstractTaskInstance(final Class<? extends PROCESSOR_TYPE> processorClass, final String taskName, final Map<PROPERTIES_ENUM_TYPE, Object> properties) {
        // The name is taken as given rather than resolved from the processor class.
        this.processorClass = processorClass;
        this.taskName = taskName;
        // defensive copy
        this.properties = Maps.newHashMap(properties);
    }

    /**
     * Resolves the processor id, used as the task name.
     *
     * @param processorClass Class of the processor, executed by the task.
     * @return The actual processor id.
     */
    protected abstract String resolveProcessorId(final Class<? extends PROCESSOR_TYPE> processorClass);

    /**
     * @return Name of the task.
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * @return Class of the processor, executed by the task.
     */
    public Class<? extends PROCESSOR_TYPE> getProcessorClass() {
        return processorClass;
    }

    /**
     * @return The properties of the task instances.
     */
    protected Map<PROPERTIES_ENUM_TYPE, Object> getProperties() {
        // This is the live map. Writes through it skip the type check in updateConfigurationByKey.
        return properties;
    }

    /**
     * Gets property value boxed into an object.
     * <p>
     * When the property is not configured, the default value of the key is returned.
     *
     * @param key property key
     * @return property value
     */
    @Override
    public Object getByKey(final PROPERTIES_ENUM_TYPE key) {
        // containsKey is used instead of a null check, so a key mapped to null, which the copying
        // constructor can bring in, returns null and not the default.
        return properties.containsKey(key) ? properties.get(key) : key.getDefaultValue();
    }

    /**
     * Sets the property value if it is an instance of the key's type.
     *
     * @param key   property key
     * @param value value to put
     * @return this instance
     * @throws ClassCastException if the value has a different type than the key
     */
    @Override
    public ACTUAL_TYPE updateConfigurationByKey(final PROPERTIES_ENUM_TYPE key, final Object value) {
        // isInstance is false for null and for primitive classes. A null value is always rejected,
        // and key types must be wrapper types, e.g. Integer.class, not int.class.
        if (key.getType().isInstance(value)) {
            properties.put(key, value);
            return getInstance();
        } else {
            throw new ClassCastException(String.format("The value under provided key have a different type, " +
                    "the correct type for %s property is %s class.", key, key.getType().getSimpleName()));
        }
    }

    @Override
    public int hashCode() {
        // processorClass is left out of both hash and equality, so the two stay consistent. The
        // hash changes when properties change, so changing an instance held in a hash-based
        // collection breaks lookups.
        return Objects.hash(taskName, properties);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // An instanceof check rather than a class comparison, so instances of different subclasses
        // with the same name and properties are equal.
        if (!(o instanceof AbstractTaskInstance<?, ?, ?> that)) return false;
        return Objects.equals(taskName, that.taskName) &&
                Objects.equals(properties, that.properties);
    }

    @Override
    public String toString() {
        return "AbstractTaskInstance{" +
                "processorClass=" + processorClass +
                ", taskName='" + taskName + '\'' +
                ", properties=" + properties +
                '}';
    }

    /**
     * @return Actual implementation of abstract type for subclass TaskInstance.
     */
    protected abstract ACTUAL_TYPE getInstance();

}
