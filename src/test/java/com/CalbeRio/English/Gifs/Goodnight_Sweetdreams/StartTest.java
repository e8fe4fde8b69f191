/*
 * Checks the app's launch against the stub server. The launcher intent names the splash, which
 * loads the remote config, saves it to a local about table and then opens the main screen, the
 * update screen or an error dialog. Helpers clear the config fields first, so a passing check
 * proves they were loaded again. Other tests start offline from the saved row, run a second stub
 * server with altered data to check the mode flags, and read the default font.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import app.consent.AppConfig;
import app.model.AdSlot;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubApiServer;

/** Job 1, the start: splash, remote config, update check, error dialog, offline start; job 9's font. */
public class StartTest extends AppHarness {

    /** The activity the manifest's launcher intent names. */
    static SplashActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager checks the manifest, not just
        // that the splash class can start.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static String fields(AdSlot a) {
        // Joins all ten fields with "|" so one assertEquals compares the whole record.
        return String.join("|", a.appName, a.appLogo, a.appDescription, a.appVersion, a.appAuthor,
                a.appContact, a.appEmail, a.appWebsite, a.appPrivacyPolicy, a.appDevelopedBy);
    }

    static void clearConfig() {
        // These are the fields that assertServerConfig checks, so clearing them first means a pass
        // shows this launch set them again.
        AppConfig.currentItem = null;
        AppConfig.bannerEnabled = false;
        AppConfig.interstitialClicks = 0;
    }

    static void assertServerConfig() {
        assertEquals("Good Night Sweet Dreams", AppConfig.currentItem.appName);
        assertEquals("1.0", AppConfig.currentItem.appVersion);
        assertTrue(AppConfig.bannerEnabled);
        assertEquals(3, AppConfig.interstitialClicks);
    }

    @Test
    public void startLoadsConfigSavesAboutAndOpensMain() {
        clearConfig();
        SplashActivity splash = launch();
        waitFor(splash::isFinishing);
        follow(splash, MainActivity.class);
        assertServerConfig();
        // The about table holds one row, with flags and counts stored as text, such as "true" and
        // "3".
        Cursor about = splash.favoriteDatabase.query("select * from about");
        assertEquals(1, about.getCount());
        about.moveToFirst();
        assertEquals("Good Night Sweet Dreams", about.getString(about.getColumnIndex("name")));
        assertEquals("true", about.getString(about.getColumnIndex("isbanner")));
        assertEquals("3", about.getString(about.getColumnIndex("click")));
        about.close();
    }

    @Test
    public void newerVersionOpensUpdateAndServerErrorShowsErr01() {
        String version = AppConfig.versionName;
        // Compared part by part: 0.10 is older than the server's 1.0, and 1.0-beta is no older.
        AppConfig.versionName = "0.10";
        try {
            SplashActivity splash = launch();
            waitFor(splash::isFinishing);
            ActivityUpdated update = follow(splash, ActivityUpdated.class);
            TextView message = update.findViewById(R.id.tv_update_message);
            assertTrue(message.getText().toString().contains("1.0"));
            update.findViewById(R.id.button_update).performClick();
            Intent store = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + AppConfig.packageName, store.getDataString());
            AppConfig.versionName = "1.0-beta";
            SplashActivity current = launch();
            waitFor(current::isFinishing);
            follow(current, MainActivity.class);
        } finally {
            AppConfig.versionName = version;
        }

        // The stub serves nothing under missing/, so the config request fails.
        pointAt(server.baseUrl() + "missing/");
        try {
            SplashActivity splash = launch();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(shadowOf(dialog).getTitle().toString().startsWith("ERR01"));
            // The error dialog keeps the splash open until its button is pressed.
            assertFalse(splash.isFinishing());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitFor(splash::isFinishing);
            assertFalse(dialog.isShowing());
            // After the error, the splash finishes without starting any screen.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            pointAt(server.baseUrl());
        }
    }

    @Test
    public void offlineStartReadsSavedAboutRow() {
        startApp();
        String saved = fields(AppConfig.currentItem);
        clearConfig();
        setOnline(false);
        SplashActivity splash = launch();
        // Offline, the splash finishes during setup without waiting for the network.
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
        assertServerConfig();
        // The offline start restores every field of the row that the earlier online start saved.
        assertEquals(saved, fields(AppConfig.currentItem));
    }

    @Test
    public void modeStringSetsFlags() throws Exception {
        Path data = Files.createTempFile("api-data", ".txt");
        data.toFile().deleteOnExit();
        // This is a copy of the stub data with only the mode string changed, served by a second
        // server on its own free port.
        Files.writeString(data, Files.readString(Paths.get("stubs/stubserver/api-data.txt"))
                .replace("ads_inter_mode|000000", "ads_inter_mode|101102"));
        StubApiServer other = StubApiServer.start(0, data);
        pointAt(other.baseUrl());
        try {
            startApp();
            // The expected values follow the digits of 101102 in order: the five flags read 1, 0,
            // 1, 1, 0, and pageIndex takes the last digit, 2.
            assertTrue(AppConfig.isPremium);
            assertFalse(AppConfig.isDownloading);
            assertTrue(AppConfig.isSubscribed);
            assertTrue(AppConfig.isRated);
            assertFalse(AppConfig.isOffline);
            assertEquals(2, AppConfig.pageIndex);
            assertTrue(AppConfig.isFirstRun);
        } finally {
            pointAt(server.baseUrl());
            other.stop();
            // Resets the static flags this config set, so later tests start from the default mode.
            AppConfig.isPremium = AppConfig.isSubscribed = AppConfig.isRated = AppConfig.isFirstRun = false;
            AppConfig.pageIndex = 0;
        }
    }

    @Test
    public void textGetsDefaultFont() {
        // Offline, so the splash finishes at once; its name text shows the font applied to text by
        // default.
        setOnline(false);
        TextView name = launch().findViewById(R.id.tv_splash_name);
        assertTrue(shadowOf(name.getTypeface()).getFontDescription().getFamilyName()
                .contains("fonts/poppins_med.ttf"));
    }
}
