/*
 * Reads the GIF at index "pos" of AppConfig.categoryItems in onCreate. It then titles the toolbar,
 * loads the image with Glide and wires a share button that sends the name and URL as plain text.
 * The list has to be filled before this screen starts, as GifFragment.loadPage does.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.consent.AppConfig;
import app.model.Category;

/**
 * One GIF large, titled with its name, with a share button. "pos" indexes AppConfig.categoryItems,
 * which the opening screen fills.
 */
public class GIFsDetailsActivity extends AppCompatActivity {

    public Category gif;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_details);

        // A missing extra gives 0, the first item; an index outside the list throws
        // IndexOutOfBoundsException here.
        gif = AppConfig.categoryItems.get(getIntent().getIntExtra("pos", 0));

        Toolbar toolbar = findViewById(R.id.toolbar_gif_details);
        toolbar.setTitle(gif.name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ImageView image = findViewById(R.id.iv_gif_details);
        // Glide.with(this) ties the load to this activity's lifecycle, so the request stops when
        // the activity is destroyed.
        RequestBuilder request = Glide.with(this).load(gif.imageUrl);
        request.placeholder(R.drawable.placeholder_wall).into(image);

        findViewById(R.id.button_gif_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is the name, a newline, then the image URL.
                share.putExtra(Intent.EXTRA_TEXT, gif.name + "\n" + gif.imageUrl);
                startActivity(Intent.createChooser(share, getString(R.string.screens_share_via)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes this screen rather than navigating to a parent screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
