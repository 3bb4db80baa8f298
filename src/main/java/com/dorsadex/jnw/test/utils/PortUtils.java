package com.dorsadex.jnw.test.utils;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PortUtils {
    private static final Map<String, Integer> portCache = new ConcurrentHashMap<>();
    private static final Logger logger = LoggerFactory.getLogger(PortUtils.class);

    private PortUtils() {
    }

    public static int getPortByPropertyName(String propertyName) {
        // The port was free only while probed; the socket is closed before returning, so
        // another process may take it first. Probed at most once per name, even by concurrent callers.
        int port = portCache.computeIfAbsent(propertyName, name -> findFreePort());
        // Logged on every call, cache hits included.
        logger.warn("Port: {} cached for {} property", port, propertyName);
        return port;
    }

    public static boolean isPortAvailable(int port) {
        try {
            ServerSocket serverSocket = new ServerSocket(port);
            serverSocket.close();
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    public static int findFreePort() {
        // Port 0 lets the OS pick any free port
        try (ServerSocket serverSocket = new ServerSocket(0)) {
            return serverSocket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("Could not find a free TCP/IP port to start embedded Jetty HTTP Server on");
        }
    }
}
