/*
 * Shows a three-page swipeable wallpaper screen under a toolbar, with a banner and an options
 * menu. onCreate first builds the AdPreferences helper around a page callback and hands it the
 * window and the banner views. It then links a ViewPager and a TabLayout in both directions and
 * opens on the page passed in the "pos" extra. Search submits are handed to SearchWallActivity
 * through the static AppConfig.pendingQuery. Menu choices are passed to the helper as string
 * actions.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.ui.wallpaper.fragment.WallpaperFragment;
import app.callback.PageLoadCallback;
import app.consent.AppConfig;
import app.consent.AdPreferences;
import app.consent.FadePageTransformer;

public class WallpaperActivity extends AppCompatActivity {

    /**
     * Created in onCreate; the page callback and the menu handlers all call through it, so they
     * depend on onCreate having run first.
     */
    public AdPreferences activityHelper;
    /**
     * Taken from the "pos" extra; a missing extra gives 0, the first page.
     */
    public int startPage;

    /**
     * Returning false from onQueryTextChange leaves each keystroke to the SearchView's default
     * handling, so only a submitted query acts.
     */
    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // The Intent carries no extras, so the query reaches the next screen only through this
            // shared static field, which must be set before startActivity.
            AppConfig.pendingQuery = query;
            Intent i = new Intent(WallpaperActivity.this, SearchWallActivity.class);
            startActivity(i);
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);

        // The helper calls loadPage with a position and a tag; this screen acts only on the
        // "favorite" tag and ignores the position.
        activityHelper = new AdPreferences(this, new PageLoadCallback() {
            @Override
            public void loadPage(int position, String tag) {
                int c;
                // A matching hash is checked again with equals; a different string with the same
                // hash falls through to default and gets -1, so nothing runs.
                switch (tag.hashCode()) {
                    case 1050790300:
                        if (tag.equals("favorite")) {
                            c = 0;
                            break;
                        }

                    default:
                        c = -1;
                        break;
                }
                switch (c) {
                    case 0: {
                        activityHelper.handleAction("favorite");
                        break;

                    }
                }
            }

            @Override
            public void onComplete() {
                // isInMultiWindowMode exists only from API 24 (N); on older releases
                // AppConfig.adsRemoved keeps whatever value it already had.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    AppConfig.adsRemoved = isInMultiWindowMode();
                }
            }
        });
        activityHelper.attachWindow(getWindow());
        activityHelper.configureWindow(getWindow());
        Intent intent = getIntent();
        startPage = intent.getIntExtra("pos", 0);

        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        activityHelper.loadBanner(adView, fl_adplaceholder);

        Toolbar toolbar = findViewById(R.id.toolbar_wallpaper);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.container);
        // With three pages and a limit of 3, every page is within range of any other, so all three
        // fragments stay attached once created.
        viewPager.setOffscreenPageLimit(3);
        // The true argument reverses the pages' drawing order while FadePageTransformer animates
        // the swipe.
        viewPager.setPageTransformer(true, new FadePageTransformer());
        viewPager.setAdapter(adapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Page swipes move the tab indicator here, and the selected-tab listener below moves the
        // pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.ViewPagerOnTabSelectedListener tabListener = new TabLayout.ViewPagerOnTabSelectedListener(viewPager);
        if (!tabLayout.selectedListeners.contains(tabListener)) {
            tabLayout.selectedListeners.add(tabListener);
        }
        // This must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
        // adapter, and the page listener, so that the tab follows. An out-of-range "pos" is
        // clamped into 0..2.
        viewPager.setCurrentItem(startPage);

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_noads, menu);
        MenuItem noAds = menu.findItem(R.id.menu_noads);
        // The no-ads item shows in the action bar only when there is room.
        noAds.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        MenuItem search = menu.findItem(R.id.search);
        search.setVisible(true);
        ((SearchView) search.getActionView()).setOnQueryTextListener(searchListener);
        // This hides whichever item comes first in menu_noads whenever either flag is set.
        if (AppConfig.consentShown || AppConfig.vibrateEnabled ) {
            MenuItem item = menu.getItem(0);
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cases that break fall through to the final return true; unknown ids go to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_noads:
                // The billing flow is offered only while consentShown is false; otherwise the
                // helper just shows the purchase text.
                if (!AppConfig.consentShown) {
                    activityHelper.handleAction("billing");
                } else {
                    activityHelper.showMessage(getString(R.string.text_purchase));
                }
                break;
            case R.id.nav_fav:
                // This passes the same "favorite" tag that the page callback's loadPage handles.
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

    public class WallpaperPagerAdapter extends FragmentPagerAdapter {

        public WallpaperPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for positions it has no fragment for; each
            // new fragment gets its index under "pos".
            Fragment fragment = new WallpaperFragment();
            Bundle args = new Bundle();
            args.putInt("pos", position);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getCount() {
            // The fixed count of 3 is what bounds both the offscreen limit and the start page.
            return 3;
        }
    }
}
