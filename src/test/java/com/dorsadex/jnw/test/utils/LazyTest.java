/*
 * Checks that Lazy calls its supplier only on the first get and keeps that result.
 */
package com.dorsadex.jnw.test.utils;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

class LazyTest {

    @Test
    void runsTheSupplierOnceAndRefusesNull() {
        final AtomicInteger calls = new AtomicInteger();
        final Lazy<Integer> lazy = new Lazy<>(calls::incrementAndGet);
        lazy.get();
        // The second get returns the kept 1 without calling the supplier again.
        assertEquals(1, lazy.get());
        assertEquals(1, calls.get());
        // A supplier that returns null makes get throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new Lazy<>(() -> null).get());
    }

}
