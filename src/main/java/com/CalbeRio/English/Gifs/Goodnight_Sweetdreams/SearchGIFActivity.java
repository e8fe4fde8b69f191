/*
 * Shows GIF search results for AppConfig.pendingQuery in an animated grid. With a connection,
 * GifLoadTask fetches gifSearchUrl plus the encoded query through a GifLoadListener that holds
 * this activity. Offline, setupAdapter runs at once on the empty list, so the empty view appears.
 * Item taps go through adManager.openItem with location "items", and the callback's loadPage
 * routes them to openDetails, which hands gifList to GIFsDetailsActivity. gifList is the one list
 * shared by the adapter and openDetails.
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

import app.ui.main.screens.GifLoadListener;
import app.wallpaper.GifAdapter;
import app.task.GifLoadTask;
import app.model.Category;
import app.consent.AppConfig;
import app.consent.AdPreferences;
import app.callback.ItemClickListener;
import app.callback.PageLoadCallback;

import java.util.ArrayList;

public class SearchGIFActivity extends AppCompatActivity{

    public AdPreferences adManager;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public TextView emptyView;
    public GifAdapter adapter;
    public GifLoadTask loadTask;
    public ArrayList<Category> gifList;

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
                // A switch on a String throws NullPointerException for a null pageLocation; any
                // value other than the two cases is ignored.
                switch (pageLocation) {
                    case "items":
                        openDetails(SearchGIFActivity.this, position);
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
        // The up arrow arrives as android.R.id.home and is handled as Back in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adManager.loadBanner(adView, adContainer);

        // The list is created before the adapter or the load task, so both work on the same
        // instance.
        gifList = new ArrayList<>();

        progressBar = findViewById(R.id.pb_wallcat);
        emptyView = findViewById(R.id.tv_empty_wallcat);

        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);

        // The span count comes from AppConfig.gridColumns and must be at least 1, or
        // GridLayoutManager throws IllegalArgumentException.
        layoutManager = new GridLayoutManager(this, AppConfig.gridColumns);
        recyclerView.setLayoutManager(layoutManager);

        if (adManager.hasConnection()){
            loadTask = new GifLoadTask(new GifLoadListener(this));
            // Every character that is not a letter, digit or one of -_.!~*' is escaped, so "good
            // night" becomes "good%20night" and "&" or "#" stay part of the search text.
            String search = Uri.encode(AppConfig.pendingQuery);
            loadTask.execute(AppConfig.gifSearchUrl + search);
        }else {
            // Offline, the adapter is built on the still-empty list, so the empty view shows and
            // the spinner is hidden.
            setupAdapter();
            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * adManager is told of the change first, then the grid is rebuilt.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adManager.handleConfigChange();
        // A new manager is built on each configuration change so that the span count is read again
        // from AppConfig.gridColumns.
        layoutManager = new GridLayoutManager(this, AppConfig.gridColumns);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * clear then addAll replaces the shared list's contents with this screen's results, so pos
     * indexes the same data. For example, a tap on the third cell gives position 2, and the
     * details screen opens on categoryItems.get(2).
     */
    public static void openDetails(SearchGIFActivity activity, int position) {
        final Intent intent = new Intent(activity, GIFsDetailsActivity.class);
        intent.putExtra("pos", position);
        AppConfig.categoryItems.clear();
        AppConfig.categoryItems.addAll(activity.gifList);
        activity.startActivity(intent);
    }

    /**
     * Each call builds a new adapter over gifList. The scale-in wrapper animates each item only
     * the first time it appears, for 500 ms, with an overshoot tension of 0.9. An empty list shows
     * emptyView and removes the grid from layout.
     */
    public void setupAdapter(){
        adapter = new GifAdapter(this, gifList, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adManager.openItem(position, "items", 3, AppConfig.isDownloading);
            }
        });
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.isFirstOnly = true;
        animationAdapter.duration = 500;
        animationAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animationAdapter);
        if (gifList.size() == 0){
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }


    /**
     * The first item of menu_noads is hidden when consent was shown or vibrateEnabled is set.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_noads, menu);
        if (AppConfig.consentShown || AppConfig.vibrateEnabled){
            menu.getItem(0).setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The remove-ads entry starts billing only when consent was not shown; otherwise it shows the
     * purchase message. Favorites go through openItem with location "favorite", which the callback
     * turns into handleAction("favorite"). Unknown ids fall back to the framework.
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
