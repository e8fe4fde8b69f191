/*
 * Shows one category's wallpapers in an animated grid that grows as the user scrolls. With a
 * connection, WallpaperLoadTask fetches one page at a time from AppConfig.categoryUrl. Each
 * returned item is written to the "catlist" table and appended to wallpapers, and page advances.
 * An empty page sets allLoaded, which stops further requests and shows the end footer. Without a
 * connection, the cached rows for the category are read once and paging stops. Tapping a cell goes
 * through the helper's openItem with the "items" tag; the page callback then calls openDetails.
 * The database is opened in onCreate and closed in onDestroy.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.task.WallpaperLoadTask;
import app.wallpaper.WallpaperGridAdapter;
import app.callback.GifListCallback;
import app.callback.ItemClickListener;
import app.callback.PageLoadCallback;
import app.model.GifItem;
import app.consent.AppConfig;
import app.consent.AdPreferences;
import app.consent.EndlessScrollListener;
import app.consent.FavoriteDatabase;

import java.util.ArrayList;

public class WallpaperByCatActivity extends AppCompatActivity {
    public String categoryId;
    public String categoryName;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public Toolbar toolbar;
    /**
     * Stays false until the first scroll-triggered load. From then on, refreshAdapter notifies the
     * existing adapter instead of building a new one, and nothing shown here sets it back to
     * false.
     */
    public Boolean loading = false;
    /**
     * Set by an empty page or by the offline read; once true, onLoadMore only shows the end
     * footer.
     */
    public Boolean allLoaded = false;
    /**
     * 1-based page number placed in the request URL; it grows only when a page returns items.
     */
    public int page = 1;
    public FavoriteDatabase database;
    /**
     * Online results are appended to this list; the offline path replaces it with a fresh list.
     */
    public ArrayList<GifItem> wallpapers;
    public AdPreferences activityHelper;
    public WallpaperLoadTask loadTask;
    public GridLayoutManager gridLayoutManager;
    /**
     * Null until refreshAdapter first runs, so code that reaches it before then throws.
     */
    public WallpaperGridAdapter adapter;
    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppConfig.pendingQuery = query;
            Intent i = new Intent(WallpaperByCatActivity.this, SearchWallActivity.class);
            startActivity(i);
            return true;
        }
    };

    /**
     * Clears AppConfig.gifItems before copying, so the details screen sees only this category's
     * current list, and position indexes into that copy.
     */
    public static void openDetails(WallpaperByCatActivity activity, int position) {
        Intent newIntent = new Intent(activity, WallPaperDetailsActivity.class);
        newIntent.putExtra("pos", position);
        AppConfig.gifItems.clear();
        AppConfig.gifItems.addAll(activity.wallpapers);
        activity.startActivity(newIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_by_cat);

        activityHelper = new AdPreferences(this, new PageLoadCallback() {
            @Override
            public void loadPage(int position, String tag) {
                int obj;
                // The hash is confirmed with equals. A "100526016" hash whose text is not "items"
                // falls into the favorite check and then to default -1.
                switch (tag.hashCode()) {
                    case 100526016:
                        if (tag.equals("items")) {
                            obj = 1;
                            break;
                        }

                    case 1050790300:
                        if (tag.equals("favorite")) {
                            obj = 0;
                            break;
                        }
                    default:
                        obj = -1;
                        break;
                }
                switch (obj) {
                    case 0:
                        activityHelper.handleAction("favorite");
                        break;
                    case 1:
                        // The position is the one passed to openItem from the grid click, i.e. the
                        // adapter index.
                        openDetails(WallpaperByCatActivity.this, position);
                        break;
                }
            }

            @Override
            public void onComplete() {
                // The multi-window check needs API 24 (N); older releases leave
                // AppConfig.adsRemoved unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppConfig.adsRemoved = isInMultiWindowMode();
                }
            }
        });

        activityHelper.attachWindow(getWindow());
        activityHelper.configureWindow(getWindow());

        database = new FavoriteDatabase(this);
        // Opened before the first load, because both branches of loadWallpapers use it.
        database.open();

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        activityHelper.loadBanner(adView, fl_adplaceholder);

        Intent intent = getIntent();
        // A missing "cid" is null; String.valueOf then puts the text "null" into the SQL, and
        // concatenation puts "null" into the URL.
        categoryId = intent.getStringExtra("cid");
        categoryName = intent.getStringExtra("cname");

        toolbar = findViewById(R.id.toolbar_wall_by_cat);
        toolbar.setTitle(categoryName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        wallpapers = new ArrayList<GifItem>();

        progressBar = findViewById(R.id.pb_wallcat);
        emptyView = findViewById(R.id.tv_empty_wallcat);

        recyclerView = findViewById(R.id.rv_wall_by_cat);
        recyclerView.setHasFixedSize(true);
        // The column count comes from AppConfig.gridColumns.
        gridLayoutManager = new GridLayoutManager(this, AppConfig.gridColumns);
        // Footer cells fill the whole row, so the footer never sits beside a wallpaper cell.
        gridLayoutManager.mSpanSizeLookup = (new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // A footer cell takes gridLayoutManager.mSpanCount spans; every other cell takes one.
                if (adapter.isFooterPosition(i)) {
                    return gridLayoutManager.mSpanCount;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The listener's own page argument is ignored; the activity's page field decides which
        // page is requested.
        recyclerView.addOnScrollListener(new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!WallpaperByCatActivity.this.allLoaded) {
                    Handler mHandler = new Handler();
                    // Posting with zero delay runs the load on a later pass of the main loop
                    // rather than inside the scroll callback. loading is set first so that
                    // refreshAdapter updates the adapter instead of replacing it.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            WallpaperByCatActivity.this.loading = true;
                            loadWallpapers();
                        }
                    }, 0);
                } else {
                    WallpaperByCatActivity.this.adapter.showEndFooter();
                }
            }
        });
        // The first load runs with loading false, so its refresh builds the adapter.
        loadWallpapers();
    }

    public final void loadWallpapers() {
        if (activityHelper.hasConnection()) {
            loadTask = new WallpaperLoadTask(new GifListCallback() {
                @Override
                public void onLoaded(String categoryUrl, ArrayList<GifItem> imgsCategories) {
                    // Each item is cached under "catlist" before the list grows, so a later
                    // offline read can show these pages.
                    if (imgsCategories.size() != 0) {
                        for (int i = 0; i < imgsCategories.size(); i++) {
                            database.insertItem(imgsCategories.get(i), "catlist");
                        }
                        page++;
                        wallpapers.addAll(imgsCategories);
                        progressBar.setVisibility(View.INVISIBLE);
                        refreshAdapter();
                    } else {
                        // If the very first page is empty, no adapter has been built yet, so
                        // showEndFooter throws; the catch then hides the progress bar and shows
                        // the empty view.
                        allLoaded = true;
                        try {
                            adapter.showEndFooter();
                        } catch (Exception ex) {
                            progressBar.setVisibility(View.INVISIBLE);
                            updateEmptyState();
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onComplete() {
                    // When nothing has loaded at all, the category's cached rows are deleted and
                    // the progress bar stays visible.
                    if (wallpapers.size() == 0) {
                        // single quotes are doubled so the id stays inside the SQL literal
                        database.executeQuery("delete from 'catlist' where cid= '"
                                + String.valueOf(categoryId).replace("'", "''") + "'");
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
            // For example, cid "12" on page 2 gives AppConfig.categoryUrl + "12&page=2".
            String categoryUrl = AppConfig.categoryUrl + categoryId + "&page=" + page;
            loadTask.execute(categoryUrl);
        } else {
            // Offline branch: every cached row for this category is read in one pass.
            ArrayList<GifItem> list = new ArrayList<>();
            // single quotes are doubled so the id stays inside the SQL literal
            Cursor cursor = database.query("select * from 'catlist' where cid = '"
                    + String.valueOf(categoryId).replace("'", "''") + "'");
            // A null or empty cursor leaves the list empty, so updateEmptyState shows the empty
            // view.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The loop runs getCount times, reading one row and then moving to the next, so it
                // never goes past the last row.
                for (int i = 0; i < cursor.getCount(); i++) {
                    String pid = cursor.getString(cursor.getColumnIndex("pid"));
                    String cid = cursor.getString(cursor.getColumnIndex("cid"));
                    String cname = cursor.getString(cursor.getColumnIndex("cname"));
                    String img = cursor.getString(cursor.getColumnIndex("img"));
                    String imgThumb = cursor.getString(cursor.getColumnIndex("img_thumb"));
                    String views = cursor.getString(cursor.getColumnIndex("views"));
                    String totalRate = cursor.getString(cursor.getColumnIndex("total_rate"));
                    String avgRate = cursor.getString(cursor.getColumnIndex("avg_rate"));
                    String totalDownload = cursor.getString(cursor.getColumnIndex("total_download"));
                    String tags = cursor.getString(cursor.getColumnIndex("tags"));
                    list.add(new GifItem(pid, cid, cname, img, imgThumb, views, totalRate, avgRate,
                            totalDownload, tags));
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                cursor.close();
            }
            // The list is replaced wholesale, and allLoaded is set so that scrolling never asks
            // for more while offline.
            wallpapers = list;
            refreshAdapter();
            allLoaded = true;
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void refreshAdapter() {
        // Not loading: a fresh grid adapter is wrapped in a scale-in animation and the empty state
        // is checked. Loading: the existing adapter's observers are told the data changed, which
        // keeps the current scroll position.
        if (!loading) {
            adapter = new WallpaperGridAdapter(this, wallpapers, new ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    activityHelper.openItem(position, "items", 3, AppConfig.isDownloading);
                }
            });
            AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
            // Only a cell's first appearance animates, for 500 ms, with an overshoot tension of
            // 0.5.
            animationAdapter.isFirstOnly = true;
            animationAdapter.duration = 500;
            animationAdapter.interpolator = new OvershootInterpolator(.5f);
            recyclerView.setAdapter(animationAdapter);
            updateEmptyState();
        } else {
            adapter.mObservable.notifyChanged();
        }
    }

    public final void updateEmptyState() {
        // An empty list hides the grid and shows the empty text; any items do the reverse.
        if (wallpapers.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onDestroy() {
        // Closes the database opened in onCreate before the activity is torn down.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        activityHelper.handleConfigChange();
        // The same manager, which holds the footer span lookup and is the one the scroll listener
        // reads, takes the column count that handleConfigChange read again into AppConfig.gridColumns.
        gridLayoutManager.mSpanCount = AppConfig.gridColumns;
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_noads, menu);
        MenuItem noAds = menu.findItem(R.id.menu_noads);
        noAds.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItem search = menu.findItem(R.id.search);
        search.setVisible(true);
        ((SearchView) search.getActionView()).setOnQueryTextListener(searchListener);
        // This hides the first item of menu_noads whenever either flag is set.
        if (AppConfig.consentShown || AppConfig.vibrateEnabled) {
            MenuItem item = menu.getItem(0);
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that break end at return true; unknown ids go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_noads:
                // Billing is offered only while consentShown is false; otherwise the purchase text
                // is shown.
                if (!AppConfig.consentShown) {
                    activityHelper.handleAction("billing");
                } else {
                    activityHelper.showMessage(getString(R.string.text_purchase));
                }
                break;
            case R.id.nav_fav:
                // This passes the "favorite" tag that the page callback answers with
                // handleAction("favorite").
                activityHelper.openItem(0, "favorite",3, AppConfig.isDownloading);
                return true;
            case R.id.nav_rate:
                activityHelper.handleAction("rateapp");
                return true;
            case R.id.nav_shareapp:
                activityHelper.handleAction("shareapp");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
