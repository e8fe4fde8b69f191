/*
 * Tests the wallpaper screens against the stub server: the three-page pager with its tabs and
 * menu, category paging and its offline cache, favourites, and the detail screen. A Robolectric
 * shadow records the bitmap handed to WallpaperManager, so the set-wallpaper button can be
 * checked. The helpers unwrap each grid's adapter into a comma-separated id list and wait until it
 * matches, so each check holds only once the background loads have finished.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.consent.AppConfig;
import app.wallpaper.WallpaperAdapter;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.like.LikeButton;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5-8: wallpaper pages and menu, category paging and cache, favourites, details. */
@Config(shadows = WallpaperTest.Wallpapers.class)
public class WallpaperTest extends AppHarness {

    /** Records the wallpaper set (Robolectric's own shadow fails on this SDK). */
    @Implements(WallpaperManager.class)
    public static class Wallpapers {
        /**
         * Static so the test can read it after the click; a test resets it to null before use.
         */
        static Bitmap set;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            set = bitmap;
        }
    }

    /** Start, then the drawer's "Latest". */
    static WallpaperActivity wallpapers() {
        MainActivity main = startApp();
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Finds the row for the Latest menu item by its position among the drawer's items and
        // clicks it.
        nav.rows.get(nav.rowItems.indexOf(nav.getMenu().findItem(R.id.nav_Latest))).performClick();
        return follow(main, WallpaperActivity.class);
    }

    static String ids(RecyclerView grid) {
        // A missing adapter or a hidden grid reads as "", so a grid that is still loading or has
        // been replaced by the empty view never matches an id list. Otherwise the animation
        // wrapper is unwrapped to reach the wallpaper items.
        return grid.getAdapter() == null || grid.getVisibility() != View.VISIBLE ? ""
                : ((WallpaperAdapter) ((AnimationAdapter) grid.getAdapter()).adapter).items.stream()
                .map(w -> w.id).collect(Collectors.joining(","));
    }

    /** Waits until the grid shows the wallpapers with these ids, in this order. */
    static RecyclerView assertIds(String expected, RecyclerView grid) {
        try {
            waitFor(() -> expected.equals(ids(grid)));
        } finally {
            // When waitFor times out, this assertion in finally replaces the bare timeout with a
            // failure that shows the expected and the actual ids.
            assertEquals(expected, ids(grid));
        }
        return grid;
    }

    static RecyclerView grid(Activity screen) {
        return screen.findViewById(R.id.rv_wall_by_cat);
    }

    static RecyclerView page(WallpaperActivity act, int page) {
        // Each page of the pager is one child view, looked up by index.
        return ((ViewPager) act.findViewById(R.id.container)).getChildAt(page).findViewById(R.id.rv_grid);
    }

    static View cell(RecyclerView grid, int i) {
        // Cells sit in rows of gridColumns each, so with 2 columns cell 5 is row 2, column 1.
        return ((ViewGroup) grid.getChildAt(i / AppConfig.gridColumns)).getChildAt(i % AppConfig.gridColumns);
    }

    static void assertPage(int page, WallpaperActivity act) {
        assertEquals(page, ((ViewPager) act.findViewById(R.id.container)).getCurrentItem());
        assertEquals(page, ((TabLayout) act.findViewById(R.id.tabs)).getSelectedTabPosition());
    }

    @Test
    public void threePagesInServerOrderWithTabsFollowingThePager() {
        WallpaperActivity act = wallpapers();
        ViewPager pager = act.findViewById(R.id.container);
        // Page 0 lists the ids in descending order; pages 1 and 2 use the server's other two
        // orders.
        assertIds("12,11,10,9,8,7,6,5,4,3,2,1", page(act, 0));
        assertIds("4,7,2,10,6,9,11,1,8,3,5,12", page(act, 1));
        assertIds("4,10,2,7,1,9,6,8,3,11,5,12", page(act, 2));
        assertPage(0, act);
        ((TabLayout) act.findViewById(R.id.tabs)).getChildAt(2).performClick();
        assertPage(2, act);
        // Only the current page is visible; the others are GONE.
        assertEquals(View.VISIBLE, pager.getChildAt(2).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        pager.setCurrentItem(1);
        assertPage(1, act);
        // A "pos" extra of 2 opens the screen on the third page with its tab selected.
        assertPage(2, Robolectric.buildActivity(WallpaperActivity.class,
                new Intent().putExtra("pos", 2)).setup().get());
    }

    @Test
    public void menuSearchesAndRunsItsItems() {
        WallpaperActivity act = wallpapers();
        Toolbar bar = act.findViewById(R.id.toolbar_wallpaper);
        // The search item appears in the toolbar's menu only after setup, so the test waits for
        // it.
        waitFor(() -> bar.getMenu().findItem(R.id.search) != null);
        MenuItem search = bar.getMenu().findItem(R.id.search);
        assertTrue(search.isVisible());
        SearchView view = (SearchView) search.getActionView();
        view.setQuery("full moon", true);
        SearchWallActivity found = follow(act, SearchWallActivity.class);
        assertEquals("full moon", found.toolbar.getTitle());
        // Only wallpaper 2 matches "full moon" in the stub data.
        assertIds("2", grid(found));
        view.setQuery("zzz", true);
        SearchWallActivity none = follow(act, SearchWallActivity.class);
        // A query with no match shows the empty view and hides the list.
        waitFor(() -> none.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.recyclerView.getVisibility());

        shadowOf(act).clickMenuItem(R.id.menu_noads);
        assertEquals("Purchase not completed",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        BillingProcessor.setPurchased(true);
        // Once the purchase reports as done, the first click removes the ads and the second
        // reports they are already gone.
        shadowOf(act).clickMenuItem(R.id.menu_noads);
        shadowOf(act).clickMenuItem(R.id.menu_noads);
        assertEquals("Ads are already removed. Thank you!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        shadowOf(act).clickMenuItem(R.id.nav_fav);
        follow(act, FavoriteActivity.class);
        shadowOf(act).clickMenuItem(R.id.nav_rate);
        Intent rate = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens this app's store page by its package name.
        assertEquals("market://details?id=" + act.getPackageName(), rate.getDataString());
        shadowOf(act).clickMenuItem(R.id.nav_shareapp);
        Intent share = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).startsWith("Good Night Sweet Dreams"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void categoryPagesUntilTheEndAndReadsTheCacheOffline() {
        MainActivity main = startApp();
        main.findViewById(R.id.home_categories).performClick();
        RecyclerView categories = main.findViewById(R.id.rv_grid);
        waitFor(() -> categories.getChildCount() > 0);
        cell(categories, 0).performClick();
        WallpaperByCatActivity cat = follow(main, WallpaperByCatActivity.class);
        assertEquals("Moon", cat.toolbar.getTitle());
        // The first page of the Moon category holds four wallpapers.
        RecyclerView grid = assertIds("1,2,3,4", grid(cat));
        TextView end = cat.findViewById(R.id.tv_footer_end);
        assertEquals(View.GONE, end.getVisibility());
        cat.onConfigurationChanged(cat.getResources().getConfiguration()); // a rotation
        // Scrolling past the end loads the next page, which appends wallpapers 5 and 6.
        grid.scrollToPosition(99);
        assertIds("1,2,3,4,5,6", grid);
        assertEquals("Moon", ((TextView) cell(grid, 5).findViewById(R.id.tv_wall_cat)).getText());
        grid.scrollToPosition(99);
        // A further scroll finds no more items and shows the end footer.
        waitFor(() -> ((View) cat.findViewById(R.id.tv_footer_end)).isShown());
        assertEquals("No more wallpapers", ((TextView) cat.findViewById(R.id.tv_footer_end)).getText());

        setOnline(false);
        // Offline, reopening Moon shows all six wallpapers read from the cache.
        assertIds("1,2,3,4,5,6", grid(Robolectric.buildActivity(WallpaperByCatActivity.class,
                cat.getIntent()).setup().get()));
        WallpaperByCatActivity other = Robolectric.buildActivity(WallpaperByCatActivity.class,
                new Intent().putExtra("cid", "2").putExtra("cname", "Stars")).setup().get();
        // Stars was never loaded, so offline it has no cache and shows the empty view.
        assertEquals(View.VISIBLE, other.emptyView.getVisibility());
    }

    @Test
    public void failedCategoryLoadDropsItsCache() {
        Intent moon = new Intent().putExtra("cid", "1").putExtra("cname", "Moon");
        assertIds("1,2,3,4", grid(Robolectric.buildActivity(WallpaperByCatActivity.class, moon).setup().get()));
        pointAt(server.baseUrl() + "missing/");
        try {
            // With the server pointing at a missing path, the load fails and the empty view shows.
            WallpaperByCatActivity failed = Robolectric.buildActivity(WallpaperByCatActivity.class, moon).setup().get();
            waitFor(() -> failed.emptyView.getVisibility() == View.VISIBLE);
        } finally {
            pointAt(server.baseUrl());
        }
        setOnline(false);
        WallpaperByCatActivity offline = Robolectric.buildActivity(WallpaperByCatActivity.class, moon).setup().get();
        // That failure dropped the earlier Moon cache, so offline there is nothing to show.
        assertEquals(View.VISIBLE, offline.emptyView.getVisibility());
    }

    @Test
    public void likeAndUnlikeChangeTheFavourites() {
        WallpaperActivity act = wallpapers();
        RecyclerView latest = assertIds("12,11,10,9,8,7,6,5,4,3,2,1", page(act, 0));
        // Cell 0 of the Latest page is wallpaper 12, and cell 1 is wallpaper 11.
        cell(latest, 0).findViewById(R.id.button_wall_fav).performClick();
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());
        cell(latest, 1).findViewById(R.id.button_wall_fav).performClick();
        shadowOf(act).clickMenuItem(R.id.nav_fav);
        // Favourites list 12 then 11, in the order they were liked.
        RecyclerView favs = assertIds("12,11", grid(follow(act, FavoriteActivity.class)));
        // Favourite cells show their like button already set.
        assertTrue(((LikeButton) cell(favs, 1).findViewById(R.id.button_wall_fav)).isLiked());

        // A second tap on the same cell unlikes wallpaper 12.
        cell(latest, 0).findViewById(R.id.button_wall_fav).performClick();
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());
        shadowOf(act).clickMenuItem(R.id.nav_fav);
        assertIds("11", grid(follow(act, FavoriteActivity.class)));
    }

    @Test
    public void detailsShowTheTappedWallpaperAndSetAndShareIt() {
        Wallpapers.set = null;
        WallpaperActivity act = wallpapers();
        ((TabLayout) act.findViewById(R.id.tabs)).getChildAt(2).performClick();
        RecyclerView top = assertIds("4,10,2,7,1,9,6,8,3,11,5,12", page(act, 2));
        // Cell 11 is the last one on the third page: wallpaper 12, in the Sweet Dreams category.
        cell(top, 11).findViewById(R.id.iv_wall).performClick();
        WallPaperDetailsActivity details = follow(act, WallPaperDetailsActivity.class);
        assertEquals("Sweet Dreams", ((TextView) details.findViewById(R.id.tv_wall_details_cat)).getText());
        // Waits for both the rating text and the loaded image, since they arrive from separate
        // background requests.
        waitFor(() -> details.rateView.getText().length() > 0
                && ((BitmapDrawable) details.image.getDrawable()).getBitmap().getWidth() == 64);
        // The stub rates this wallpaper 3, shown as "3.0" and as three stars.
        assertEquals("3.0", details.rateView.getText().toString());
        assertEquals(3f, details.ratingBar.getRating(), 0);

        details.findViewById(R.id.button_set_wall).performClick();
        // assertSame shows that the very bitmap on screen went to WallpaperManager, as recorded by
        // the shadow.
        assertSame(((BitmapDrawable) details.image.getDrawable()).getBitmap(), Wallpapers.set);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.button_share_wall).performClick();
        Intent share = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The shared text ends with the image's URL path.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).endsWith("/images/8e24aa.png"));
    }
}
