package com.minotia.emptyproject.api;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appserver.AppServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

/**
 * Starts the app server stand-in once per JVM on the port of the system property server.url, which
 * the build sets to a free port for the whole test run (the app's API singletons keep the first URL
 * they read, whichever test comes first).
 */
public final class TestAppServer {
    private static final String PORT_PROPERTY = "appserver.test.port";

    private TestAppServer() {
    }

    public static synchronized void start() throws IOException {
        if (System.getProperty(PORT_PROPERTY) != null) {
            return;
        }
        AppServer server = AppServer.start(URI.create(System.getProperty("server.url")).getPort());
        System.setProperty(PORT_PROPERTY, String.valueOf(server.getPort()));
    }

    /**
     * Runs the main looper until the condition holds (server calls answer on io threads and are
     * observed on the main thread); fails after 10 s.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("no answer from the app server stand-in within 10 s");
    }
}
