/*
 * Calls the supplier on the first get and caches the result. The volatile field and double-checked
 * lock keep concurrent callers from computing twice. A null result throws and is not cached.
 */
package com.dorsadex.jnw.test.utils;

import java.util.Objects;
import java.util.function.Supplier;

public class Lazy<T> {
    private final Supplier<T> supplier;
    private volatile T obj;

    public Lazy(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        if (obj == null) {
            synchronized (this) {
                if (obj == null) {
                    obj = Objects.requireNonNull(supplier.get(), "Supplier must not provide null");
                }
            }
        }
        return obj;
    }
}
