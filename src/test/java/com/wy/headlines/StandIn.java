package com.wy.headlines;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wy.headlines.http.RetrofitFactory;
import com.wy.headlines.server.HeadlinesServer;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The headlines stand-in for a test (port 0, the app pointed at it), and a wait for answers that
 * arrive on other threads.
 */
public final class StandIn {
    public static HeadlinesServer start() throws IOException {
        return point(HeadlinesServer.start(0));
    }

    /** The stand-in serving the test's own data, written in the form of headlines.json. */
    public static HeadlinesServer start(String json) throws IOException {
        return point(HeadlinesServer.start(0, json));
    }

    private static HeadlinesServer point(HeadlinesServer server) {
        RetrofitFactory.BASE_URL = server.url();
        return server;
    }

    /** Runs the main looper (and its frames) until the condition holds. */
    public static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
