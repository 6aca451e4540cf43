package com.alnedex.se;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alnedex.reportsdk.PushConfig;
import com.alnedex.reportsdk.RequestCallback;
import com.alnedex.se.callback.ZZReuqestListener;
import com.alnedex.se.config.HostConfig;
import com.alnedex.se.model.MustParam;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import standin.alnedex.AlnedexServer;

/** Test helper: starts the stand-in, points the SDK's hosts at it, and waits for answers. */
public class SdkRun {
    public final Application app = RuntimeEnvironment.getApplication();
    public final AlnedexServer server;

    public SdkRun() throws Exception {
        server = AlnedexServer.start();
        // Both hosts point at the test server before init, so the requests init makes go there
        // too.
        HostConfig.ZZ_HOST = HostConfig.REPORT_HOST = server.base();
        PushConfig.setHost(null);
        ZZSDKManager.init(app);
    }

    /**
     * Releasing the SDK and the MustParam instance makes the next test start from fresh shared
     * state.
     */
    public void stop() {
        ZZSDKManager.release(app);
        MustParam.newInstance(app).release();
        server.stop();
    }

    /** Collects one answer of any SDK callback kind. */
    public static class Got<T> extends ZZReuqestListener<T> implements RequestCallback {
        public T value;
        public boolean flag;
        public String error;
        public JSONObject json;
        boolean done;

        @Override public void onSuccess(T response, boolean flag) { value = response; this.flag = flag; done = true; }
        @Override public void onFailure(String error) { this.error = error; done = true; }
        @Override public void onRequestSuccess(JSONObject response) { json = response; done = true; }
        @Override public void onRequestFailure(String error) { onFailure(error); }

        public Got<T> await() throws InterruptedException {
            idleUntil(() -> done);
            // Only done is reset, so the same Got can await the next call; value, json and error
            // keep earlier answers until overwritten.
            done = false;
            return this;
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of idle plus a 20 ms sleep, about 10 s. The sleep lets HTTP threads
        // finish, and idle runs what they posted.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) Thread.sleep(20);
        }
        // Fails the test rather than returning with the condition unmet.
        if (!condition.getAsBoolean()) throw new AssertionError("no answer");
    }
}
