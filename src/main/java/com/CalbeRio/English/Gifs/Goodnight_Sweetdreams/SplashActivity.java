/*
 * Decides at launch where the config comes from. With a connection, ConfigLoadTask runs with a
 * SplashConfigCallback on this activity, which takes over the next step. Without one,
 * loadSavedConfig fills AppConfig from the database's about table and continueLaunch opens
 * MainActivity. The database is opened before either branch because the offline branch queries it
 * at once.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.mopub.common.privacy.PersonalInfoManager;

import app.callback.PageLoadCallback;
import app.callback.SplashConfigCallback;
import app.consent.AdPreferences;
import app.consent.AppConfig;
import app.consent.FavoriteDatabase;
import app.model.AdSlot;
import app.task.ConfigLoadTask;

/**
 * The launcher screen. Online it loads the remote config (ConfigLoadTask then routes on);
 * offline it reads the config saved by the last start and goes on to the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public AdPreferences adPreferences;
    public FavoriteDatabase favoriteDatabase;
    public PersonalInfoManager personalInfoManager;
    public boolean updateStarted;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Both callback methods do nothing; the splash screen opens no items itself.
        adPreferences = new AdPreferences(this, new PageLoadCallback() {
            @Override
            public void loadPage(int position, String location) {
            }

            @Override
            public void onComplete() {
            }
        });
        favoriteDatabase = new FavoriteDatabase(this);
        // open has to come before the query in loadSavedConfig.
        favoriteDatabase.open();

        if (adPreferences.hasConnection()) {
            new ConfigLoadTask(new SplashConfigCallback(this)).execute();
        } else {
            loadSavedConfig();
            continueLaunch();
        }
    }

    /**
     * Copies the about row saved by ConfigLoadTask into AppConfig; without one nothing changes.
     */
    public void loadSavedConfig() {
        // Only the first row is read; if the table is empty, moveToFirst returns false and
        // AppConfig keeps its current values.
        Cursor cursor = favoriteDatabase.query("select * from about");
        if (cursor.moveToFirst()) {
            // Column names have to match the ones ConfigLoadTask saved; getColumnIndexOrThrow
            // throws IllegalArgumentException for any missing one.
            AppConfig.currentItem = new AdSlot(
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("logo")),
                    cursor.getString(cursor.getColumnIndexOrThrow("desc")),
                    cursor.getString(cursor.getColumnIndexOrThrow("version")),
                    cursor.getString(cursor.getColumnIndexOrThrow("author")),
                    cursor.getString(cursor.getColumnIndexOrThrow("contact")),
                    cursor.getString(cursor.getColumnIndexOrThrow("email")),
                    cursor.getString(cursor.getColumnIndexOrThrow("website")),
                    cursor.getString(cursor.getColumnIndexOrThrow("privacy")),
                    cursor.getString(cursor.getColumnIndexOrThrow("developed")));
            AppConfig.bannerAdUnitId = cursor.getString(cursor.getColumnIndexOrThrow("ad_banner"));
            AppConfig.interstitialAdUnitId = cursor.getString(cursor.getColumnIndexOrThrow("ad_inter"));
            // parseBoolean is true only for "true" in any letter case; "1", "yes" or null all give
            // false.
            AppConfig.bannerEnabled = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isbanner")));
            AppConfig.interstitialEnabled = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("isinter")));
            // parseInt throws NumberFormatException for null or non-numeric text such as "" or
            // "3x"; "3" gives 3.
            AppConfig.interstitialClicks = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("click")));
        }
        cursor.close();
    }

    public void continueLaunch() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the splash screen from the back stack, so back from the main screen does
        // not return here.
        finish();
    }
}
