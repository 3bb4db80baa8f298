package com.dorsadex.jnw.test.utils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PortUtilsTest {

    @Test
    void tellsWhetherAPortIsAvailable() throws IOException {
        try (ServerSocket held = new ServerSocket(0)) {
            assertFalse(PortUtils.isPortAvailable(held.getLocalPort()));
        }
        assertTrue(PortUtils.isPortAvailable(PortUtils.findFreePort()));
    }

    @Test
    void cachesAPortPerPropertyName() {
        assertEquals(PortUtils.getPortByPropertyName("port.utils.test"), PortUtils.getPortByPropertyName("port.utils.test"));
    }

    @Test
    void givesConcurrentCallersTheCachedPort() {
        CountDownLatch start = new CountDownLatch(1);
        List<CompletableFuture<Integer>> calls = IntStream.range(0, 8)
                .mapToObj(i -> CompletableFuture.supplyAsync(() -> {
                    try {
                        start.await();
                    } catch (InterruptedException e) {
                        throw new IllegalStateException(e);
                    }
                    return PortUtils.getPortByPropertyName("port.utils.concurrent");
                }))
                .toList();
        start.countDown();
        int cached = PortUtils.getPortByPropertyName("port.utils.concurrent");
        calls.forEach(call -> assertEquals(cached, call.join()));
    }

}
