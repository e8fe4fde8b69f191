/*
 * Shows wallpaper search results for AppConfig.pendingQuery in an animated grid, following the
 * same steps as the GIF search screen. With a connection, WallpaperLoadTask fetches searchUrl plus
 * the encoded query through a WallLoadListener that holds this activity; offline, the empty list
 * is shown at once. Taps go through adManager.openItem, and the callback's loadPage copies
 * wallList into AppConfig.gifItems and opens WallPaperDetailsActivity at the tapped position.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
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

import app.ui.main.screens.WallLoadListener;
import app.wallpaper.WallpaperAdapter;
import app.task.WallpaperLoadTask;
import app.model.GifItem;
import app.consent.AppConfig;
import app.consent.AdPreferences;
import app.callback.ItemClickListener;
import app.callback.PageLoadCallback;

import java.util.ArrayList;

public class SearchWallActivity extends AppCompatActivity{

    public AdPreferences adManager;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public TextView emptyView;
    public WallpaperAdapter wallAdapter;
    public WallpaperLoadTask loadTask;
    public ArrayList<GifItem> wallList;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_by_cat);

        adManager = new AdPreferences(this, new PageLoadCallback() {
            @Override
            public void loadPage(int position, String pageLocation) {
                // A null pageLocation makes this String switch throw NullPointerException; unknown
                // values are ignored.
                switch (pageLocation) {
                    case "items":
                        Intent intent = new Intent(SearchWallActivity.this, WallPaperDetailsActivity.class);
                        intent.putExtra("pos", position);
                        // Clearing before addAll means the details screen sees only this search's
                        // results, indexed by pos.
                        AppConfig.gifItems.clear();
                        AppConfig.gifItems.addAll(wallList);
                        startActivity(intent);
                        break;
                    case "favorite":
                        adManager.handleAction("favorite");
                        break;
                }
            }

            @Override
            public void onComplete() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppConfig.adsRemoved = isInMultiWindowMode();
                }
            }
        });
        adManager.attachWindow(getWindow());
        adManager.configureWindow(getWindow());

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(AppConfig.pendingQuery);
        setSupportActionBar(toolbar);
        // The up arrow comes back as android.R.id.home and is treated as Back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adManager.loadBanner(adView, adContainer);

        // Created before the adapter and the load task so that both share this list.
        wallList = new ArrayList<>();

        progressBar = findViewById(R.id.pb_wallcat);
        emptyView = findViewById(R.id.tv_empty_wallcat);

        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);

        // The span count comes from AppConfig.gridColumns and must be at least 1, or
        // GridLayoutManager throws IllegalArgumentException.
        layoutManager = new GridLayoutManager(this, AppConfig.gridColumns);
        recyclerView.setLayoutManager(layoutManager);

        if (adManager.hasConnection()){
            loadTask = new WallpaperLoadTask(new WallLoadListener(this));
            // Every character that is not a letter, digit or one of -_.!~*' is escaped, so "sweet
            // dreams" becomes "sweet%20dreams" and "&" or "#" stay part of the search text.
            String search = Uri.encode(AppConfig.pendingQuery);
            loadTask.execute(AppConfig.searchUrl + search);
        }else {
            // Offline, the adapter is bound to the empty list, so the empty view shows and the
            // spinner is hidden.
            setupAdapter();
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // adManager is notified before the grid is rebuilt.
        adManager.handleConfigChange();
        // A new manager is built on each configuration change so that gridColumns is read again.
        layoutManager = new GridLayoutManager(this, AppConfig.gridColumns);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Builds a new adapter over wallList on each call. Items scale in only on first appearance,
     * for 500 ms with an overshoot tension of 0.9. An empty list shows emptyView and sets the grid
     * to GONE.
     */
    public void setupAdapter(){
        wallAdapter = new WallpaperAdapter(this, wallList, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adManager.openItem(position, "items", 3, AppConfig.isDownloading);
            }
        });
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(wallAdapter);
        animationAdapter.isFirstOnly = true;
        animationAdapter.duration = 500;
        animationAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animationAdapter);
        if (wallList.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unlike the GIF search screen, no menu item is hidden here.
        getMenuInflater().inflate(R.menu.menu_noads, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Remove-ads starts billing unless consent was shown, in which case the purchase message
     * appears. Favorites go through openItem with location "favorite", and unknown ids fall back
     * to the framework.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_noads:
                if (!AppConfig.consentShown) {
                    adManager.handleAction("billing");
                } else {
                    adManager.showMessage(getString(R.string.text_purchase));
                }
                break;
            case R.id.nav_fav:
                adManager.openItem(0, "favorite", 3, AppConfig.isDownloading);
                return true;
            case R.id.nav_rate:
                adManager.handleAction("rateapp");
                return true;
            case R.id.nav_shareapp:
                adManager.handleAction("shareapp");
                return true;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
