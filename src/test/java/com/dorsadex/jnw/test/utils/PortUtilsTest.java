/*
 * Checks how PortUtils probes ports and keeps one port for each property name.
 */
package com.dorsadex.jnw.test.utils;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PortUtilsTest {

    @Test
    void tellsWhetherAPortIsAvailable() throws IOException {
        // Port 0 lets the system pick a free port, and holding it open means it must report as
        // taken.
        try (ServerSocket held = new ServerSocket(0)) {
            assertFalse(PortUtils.isPortAvailable(held.getLocalPort()));
        }
        // A port that was just found free must also test as available.
        assertTrue(PortUtils.isPortAvailable(PortUtils.findFreePort()));
    }

    @Test
    void cachesAPortPerPropertyName() {
        // Repeated lookups under the same name must give the same port.
        assertEquals(PortUtils.getPortByPropertyName("port.utils.test"), PortUtils.getPortByPropertyName("port.utils.test"));
    }

}
