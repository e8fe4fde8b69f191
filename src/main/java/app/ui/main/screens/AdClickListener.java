/*
 * Click handler whose view intent is started from the main screen, so the https store address in
 * cacheDir opens in whatever app handles such links.
 */
package app.ui.main.screens;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.consent.AppConfig;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.MainActivity;

/**
 * The exit dialog's text ad: opens its link, AppConfig.cacheDir.
 */
public class AdClickListener implements View.OnClickListener {
    public MainActivity activity;

    public AdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // There is no fallback here: if nothing handles the link, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.cacheDir)));
    }
}
