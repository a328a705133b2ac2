/*
 * Shared helper for the Robolectric tests. start prepares the platform flags, starts the stub
 * server and resets its data. post and table read the server's JSON, failNext queues a failure
 * through the control paths, and await pumps the main looper until a condition holds.
 */
package com.tornevel.haxuan.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlags;
import com.android.sdksandbox.flags.Flags;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import stubserver.StubServer;

/** Starts the backend stand-in for tests and waits for the app's asynchronous requests. */
public final class TestServer {

    private TestServer() {
    }

    /**
     * Starts the stand-in once and resets its data to the seed. Also does a part of the host's
     * work: Robolectric's SDK 35 can't start embedded activities (MainActivity's tabs) while the
     * platform's sandbox-activity flag is on, so it is turned off.
     */
    public static void start() throws Exception {
        Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
        field.setAccessible(true);
        // Once installed, the field already holds a FakeFeatureFlagsImpl, so repeat calls don't
        // wrap the wrapper again.
        if (!(field.get(null) instanceof FakeFeatureFlagsImpl)) {
            // The fake is built over the current flags, so every flag keeps its value except the
            // one set below.
            FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl((FeatureFlags) field.get(null));
            flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
            field.set(null, flags);
        }
        try {
            StubServer.startOnce();
        } catch (BindException alreadyRunning) {
            // another class loader of this JVM started it
        }
        control("reset");
    }

    /** Posts the form (url-encoded) to the endpoint and gives its answer. */
    public static JSONObject post(String endpoint, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://hxplvs.onewayer.com/shse/" + endpoint).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form as its body. The form must
        // already be url-encoded.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** The rows the stand-in keeps in one table. */
    public static JSONArray table(String name) throws Exception {
        // The name is appended without encoding, so it must be URL-safe.
        try (Scanner in = new Scanner(new URL("http://hxplvs.onewayer.com/stub/table?name=" + name).openStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next()).getJSONArray("rows");
        }
    }

    /** The next call to the endpoint answers success:false. */
    public static void failNext(String endpoint) throws IOException {
        control("fail?endpoint=" + endpoint);
    }

    private static void control(String command) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://hxplvs.onewayer.com/stub/" + command).openConnection();
        connection.setRequestMethod("POST");
        // getResponseCode sends the request. Any status other than 200 becomes an IOException, so
        // the test fails in its setup.
        if (connection.getResponseCode() != 200) {
            throw new IOException("stub server: " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    /** Runs the main looper until the condition holds, for up to 10 seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time. idle() runs only the tasks due now and doesn't advance
        // the looper clock, so delayed messages need awaitRunning's idleFor.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // Sleeping lets worker threads finish and post back to the main looper. At 20 ms per
            // poll, that is roughly 500 polls at most.
            Thread.sleep(20);
        }
        // fail throws an AssertionError, which ends the calling test.
        fail("timed out waiting");
    }
}
