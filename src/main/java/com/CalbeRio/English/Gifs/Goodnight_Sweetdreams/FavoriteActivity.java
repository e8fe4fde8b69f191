/*
 * Shows the liked wallpapers read from FavoriteDatabase. onCreate builds the AdPreferences with a
 * callback that opens WallPaperDetailsActivity, then sets up the toolbar, the banner and an empty
 * grid; onResume loads the list and calls setupAdapter. A click goes to adManager.openItem, which
 * calls back into loadPage with "items". loadPage copies favList into AppConfig.gifItems so the
 * details screen sees the same order. favList is replaced, not refilled, on each resume, so the
 * adapter is rebuilt each time too.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.wallpaper.WallpaperAdapter;
import app.model.GifItem;
import app.consent.AppConfig;
import app.consent.AdPreferences;
import app.consent.FavoriteDatabase;
import app.callback.ItemClickListener;
import app.callback.PageLoadCallback;

import java.util.ArrayList;

/**
 * The liked wallpapers from FavoriteDatabase in a grid like SearchWallActivity's. The list is read
 * again in onResume, so an unlike made elsewhere shows on return.
 */
public class FavoriteActivity extends AppCompatActivity {

    public AdPreferences adManager;
    public FavoriteDatabase database;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public TextView emptyView;
    public WallpaperAdapter wallAdapter;
    /**
     * Holds an empty list until the first onResume replaces it with the list read from the
     * database.
     */
    public ArrayList<GifItem> favList = new ArrayList<>();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_wall_by_cat's layout; every id looked up below comes from it.
        setContentView(R.layout.activity_wall_by_cat);

        adManager = new AdPreferences(this, new PageLoadCallback() {
            @Override
            public void loadPage(int position, String pageLocation) {
                // gifItems is refilled with favList, so "pos" indexes the same order in details.
                if (pageLocation.equals("items")) {
                    Intent intent = new Intent(FavoriteActivity.this, WallPaperDetailsActivity.class);
                    intent.putExtra("pos", position);
                    AppConfig.gifItems.clear();
                    AppConfig.gifItems.addAll(favList);
                    startActivity(intent);
                }
            }

            @Override
            public void onComplete() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // On Android N and later, adsRemoved follows whether the activity is in
                    // multi-window mode; older versions leave it unchanged.
                    AppConfig.adsRemoved = isInMultiWindowMode();
                }
            }
        });
        adManager.attachWindow(getWindow());
        adManager.configureWindow(getWindow());

        Toolbar toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(getString(R.string.menu_fav));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adManager.loadBanner(adView, adContainer);

        database = new FavoriteDatabase(this);

        progressBar = findViewById(R.id.pb_wallcat);
        // The list is read from the local database, so the spinner is hidden from the start and
        // never shown.
        progressBar.setVisibility(View.INVISIBLE);
        emptyView = findViewById(R.id.tv_empty_wallcat);

        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, AppConfig.gridColumns);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate on the first start, so this is the only place the list
        // is loaded.
        favList = database.getFavourites();
        setupAdapter();
    }

    /**
     * Replaces any existing adapter; exactly one of the grid and the empty view stays visible.
     */
    public void setupAdapter() {
        // A new adapter is built around the current favList on each call, because onResume swapped
        // out the list object the old adapter held.
        wallAdapter = new WallpaperAdapter(this, favList, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked index is passed through openItem and comes back to loadPage as the
                // "pos" into gifItems.
                adManager.openItem(position, "items", 3, AppConfig.isDownloading);
            }
        });
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(wallAdapter);
        // With isFirstOnly set, each row animates only the first time it appears, not when it is
        // scrolled back into view.
        animationAdapter.isFirstOnly = true;
        animationAdapter.duration = 500;
        animationAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animationAdapter);
        if (favList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts as back and returns to the previous screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
