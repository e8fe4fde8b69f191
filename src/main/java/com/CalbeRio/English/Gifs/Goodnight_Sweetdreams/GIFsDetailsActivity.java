package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import b.b.k.j_2;

import d.d.a.b_2;
import d.d.a.h_2;

import app.consent.AppConfig;
import app.model.Category;

/**
 * One GIF large, titled with its name, with a share button. "pos" indexes AppConfig.categoryItems,
 * which the opening screen fills.
 */
public class GIFsDetailsActivity extends j_2 {

    public Category gif;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(e.a.a.a.g_2.a(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_details);

        gif = AppConfig.categoryItems.get(getIntent().getIntExtra("pos", 0));

        Toolbar toolbar = findViewById(R.id.toolbar_gif_details);
        toolbar.setTitle(gif.name);
        E(toolbar);
        A().m(true);

        ImageView image = findViewById(R.id.iv_gif_details);
        h_2 request = b_2.d(this).k(gif.imageUrl);
        ((h_2) request.i(R.drawable.placeholder_wall)).w(image);

        findViewById(R.id.button_gif_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, gif.name + "\n" + gif.imageUrl);
                startActivity(Intent.createChooser(share, getString(R.string.screens_share_via)));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
