/*
 * Sets up process-wide services before any activity runs. It installs MultiDex in
 * attachBaseContext, registers the Calligraphy default font that activities pick up through
 * ViewPumpContextWrapper, gets the Firebase Analytics instance, sets a VM policy, opens the
 * favorites database and initializes Fresco.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.github.inflationx.viewpump.ViewPump;

import app.consent.FavoriteDatabase;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import android.database.SQLException;

public class MyApplication extends Application{

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/poppins_med.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());

        FirebaseAnalytics.getInstance(getApplicationContext());

        StrictMode.VmPolicy.Builder  builder = new StrictMode.VmPolicy.Builder();
        // A builder with no detections set yields a policy that detects and penalizes nothing, and
        // it replaces any VM policy already in place.
        StrictMode.setVmPolicy(builder.build());

        FavoriteDatabase mDbHelper = new FavoriteDatabase(this.getApplicationContext());
        // A failure to open the favorites database is only printed; startup goes on and Fresco is
        // still initialized.
        try {
            mDbHelper.open();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        Fresco.initialize(this);
    }
}
