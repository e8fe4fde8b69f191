/*
 * Builds the detail screen for one wallpaper in onCreate, then reacts to three user actions. The
 * image loads through GifAdapter and the rating through VersionCheckTask, whose listener writes
 * into the ratingBar and rateView fields once the request ends. The set and share handlers run
 * later, at click time. Setting uses whatever drawable the image view holds at that moment, and
 * sharing sends only the item's image URL. Tests read the public fields directly to check the
 * loaded image and rating.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.callback.DownloadProgressListener;
import app.consent.AppConfig;
import app.model.GifItem;
import app.task.VersionCheckTask;
import app.wallpaper.GifAdapter;

import java.io.IOException;

/**
 * One wallpaper: its image, category and rating (fetched from the server), with buttons to set it
 * as the wallpaper and to share it. "pos" indexes AppConfig.gifItems, which the opening screen
 * fills.
 */
public class WallPaperDetailsActivity extends AppCompatActivity {

    public GifItem item;
    /**
     * These are fields rather than locals because the rating callback and the click handlers run
     * after onCreate has returned and still need them.
     */
    public ImageView image;
    public RatingBar ratingBar;
    public TextView rateView;

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping here, before setContentView inflates the layout, lets ViewPump's interceptors
        // act on every view this screen creates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_details);

        // With no "pos" extra the first item is shown; the shared list must already hold an entry
        // at that index when this screen starts.
        item = AppConfig.gifItems.get(getIntent().getIntExtra("pos", 0));

        Toolbar toolbar = findViewById(R.id.toolbar_wall_details);
        toolbar.setTitle(getString(R.string.screens_wallpaper));
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        image = findViewById(R.id.iv_wall_details);
        GifAdapter.loadImage(image, item.imageUrl);
        TextView category = findViewById(R.id.tv_wall_details_cat);
        category.setText(item.categoryName);

        ratingBar = findViewById(R.id.rb_wall_details);
        rateView = findViewById(R.id.tv_wall_details_rate);
        // The task reads total_rate of this wallpaper; a failed fetch reports 0.
        new VersionCheckTask(new DownloadProgressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(String success, String message, float rating) {
                // The bar and the label show the same value: a fetched rating of 3 appears as
                // three stars and as the text "3.0".
                ratingBar.setRating(rating);
                rateView.setText(String.valueOf(rating));
            }
        }).execute(AppConfig.wallpaperUrl + item.id);

        findViewById(R.id.button_set_wall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sets what the image view shows: the loaded image, or the placeholder before that.
                try {
                    WallpaperManager.getInstance(WallPaperDetailsActivity.this)
                            .setBitmap(((BitmapDrawable) image.getDrawable()).getBitmap());
                    // The success toast shows only when setBitmap returned without an IOException.
                    Toast.makeText(WallPaperDetailsActivity.this, R.string.screens_wallpaper_set, Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(WallPaperDetailsActivity.this, R.string.screens_wallpaper_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.button_share_wall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Only the URL is shared, as plain text, so the receiving app gets a link rather
                // than the image file.
                share.putExtra(Intent.EXTRA_TEXT, item.imageUrl);
                startActivity(Intent.createChooser(share, getString(R.string.screens_share_via)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Finishing returns to whichever screen started this one.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
