/*
 * Shows the update message and a button that hands the "rateapp" action to AdPreferences.
 * attachBaseContext wraps the context with ViewPump before onCreate inflates the layout.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.consent.AdPreferences;
import app.consent.AppConfig;

/**
 * Says that a newer version exists; the button opens the app's store page.
 */
public class ActivityUpdated extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        // The wrap has to happen here, before any view is inflated, for ViewPump to see the
        // inflated views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updated);

        TextView message = findViewById(R.id.tv_update_message);
        // The message string is formatted with AppConfig.userToken as its argument, so that value
        // has to be set before this screen opens.
        message.setText(getString(R.string.core_update_message, AppConfig.userToken));
        final AdPreferences prefs = new AdPreferences(this);
        Button update = findViewById(R.id.button_update);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store deep link (lastError), else its web page (cacheDir).
                prefs.handleAction("rateapp");
            }
        });
    }
}
