/*
 * Base class for the Robolectric tests. Before each test it makes sure the shared stub server is
 * running, points AppConfig at it and resets the static flags that earlier tests may have changed.
 * Its helpers drive the app as the system would: they pump the main looper until a condition
 * holds, follow the intent a screen started, and cut the network. startApp chains these into a
 * full launch from splash to main screen.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.consent.AppConfig;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

/**
 * Runs the app under Robolectric against the stub API server, which it starts once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    /**
     * Static, so the first test starts the server and every later test in the same run reuses it.
     */
    static StubApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubApiServer.start(0, Paths.get("stubs/stubserver/api-data.txt"));
        }
        // Re-pointed every time because some tests aim AppConfig at other addresses.
        pointAt(server.baseUrl());
        // These values are static and outlive a test, so each test starts from the same purchase,
        // consent, query and home-screen state.
        BillingProcessor.setPurchased(false);
        AppConfig.consentShown = false;
        AppConfig.pendingQuery = "";
        MainActivity.isHomeShown = true;
    }

    static void pointAt(String base) {
        AppConfig.setServer(base);
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; calling with true changes nothing.
        if (!online) {
            shadowOf(manager).setActiveNetworkInfo(null);
        }
    }

    /** Runs the main looper until done holds, while background loads finish. */
    static void waitFor(BooleanSupplier done) {
        // Polls every 20 ms for up to 15 seconds. Each pass first runs the tasks queued on the
        // main thread, so results posted by background loads reach the views.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Starts the screen that from asked for last, as the system would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // This takes the newest started intent off Robolectric's queue. The screen is then built
        // from that same intent, so its extras reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher's start: splash, remote config, main screen. */
    static MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return follow(splash, MainActivity.class);
    }
}
