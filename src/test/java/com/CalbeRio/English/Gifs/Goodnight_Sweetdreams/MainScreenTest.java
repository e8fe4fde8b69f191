/*
 * Tests the main screen's navigation and ads. Helpers read what is visible, open the drawer
 * through the toolbar's toggle button, pick drawer rows by their text, and report which fragment
 * is shown or which screen was started. The tests walk every drawer row and the Home tiles, the
 * tablet start, the back-button exit dialog in its config-driven forms, and how banners and
 * interstitials depend on config and purchase.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManagerImpl;

import app.consent.AppConfig;
import app.ui.main.screens.*;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppHarness {

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // A hidden view ends the walk for its whole subtree, so texts inside GONE or INVISIBLE
        // containers are never listed; empty texts are kept.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static boolean drawerOpen(MainActivity m) {
        return ((DrawerLayout) m.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    static void openDrawer(MainActivity m) {
        ViewGroup bar = m.findViewById(R.id.toolbar);
        // The drawer toggle is an ImageButton child of the toolbar, so clicking the ImageButton
        // children opens the drawer.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(drawerOpen(m));
    }

    /** Picks a drawer row as a user would; returns the screen it started, if any. */
    static Intent pick(MainActivity m, String row) {
        if (!drawerOpen(m)) openDrawer(m);
        NavigationView nav = m.findViewById(R.id.nav_view);
        // Rows are matched by their shown text, so the strings here must equal the menu's labels
        // exactly.
        for (TextView r : nav.rows) if (r.getText().toString().equals(row)) r.performClick();
        assertFalse(drawerOpen(m));
        // This is null when the row only swapped the fragment or showed a dialog; otherwise it is
        // the started screen's intent.
        return shadowOf(m).getNextStartedActivity();
    }

    static Fragment shown(MainActivity m) {
        // Takes the first fragment in the manager's added list as the one on screen.
        return ((FragmentManagerImpl) m.fragmentManager).added.get(0);
    }

    static String title(MainActivity m) {
        return String.valueOf(MainActivity.toolbar.getTitle());
    }

    static String alert() {
        // String.valueOf turns a null message into the text "null", so the comparison fails
        // instead of throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void phoneStartsOnGifsAndEachDrawerRowDoesItsThing() {
        MainActivity m = startApp();
        // Without a tablet qualifier, the main screen opens on the GIF list.
        assertTrue(shown(m) instanceof GifFragment);
        assertEquals("GIFs", title(m));
        openDrawer(m);
        assertEquals(Arrays.asList("Home", "GIFs", "Latest", "Favourites", "More apps", "Settings",
                "Rate app", "Privacy policy", "About", "Share app"), texts(m.findViewById(R.id.nav_view)));

        // Home only swaps the fragment, so no screen is started.
        assertNull(pick(m, "Home"));
        assertTrue(shown(m) instanceof HomeFragment);
        assertEquals("Home", title(m));
        pick(m, "GIFs");
        assertTrue(shown(m) instanceof GifFragment);
        assertEquals("GIFs", title(m));
        Intent i = pick(m, "Latest");
        assertEquals(WallpaperActivity.class.getName(), i.getComponent().getClassName());
        // Latest opens the wallpaper pager on page 0.
        assertEquals(0, i.getIntExtra("pos", -1));
        assertEquals(FavoriteActivity.class.getName(), pick(m, "Favourites").getComponent().getClassName());
        i = pick(m, "More apps");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(AppConfig.moreAppsUrl, i.getDataString());
        i = pick(m, "Settings");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.getAction());
        // Settings opens this app's system details page, addressed by its package.
        assertEquals("package:" + m.getPackageName(), i.getDataString());
        i = pick(m, "Rate app");
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(AppConfig.lastError, i.getDataString());
        pick(m, "Privacy policy");
        // The privacy row shows the policy text from the config the splash loaded.
        assertEquals(AppConfig.currentItem.appPrivacyPolicy, alert());
        pick(m, "About");
        assertTrue(alert().startsWith("Good Night Sweet Dreams\nVersion: 1.0\nAuthor: Sample Studio"));
        i = pick(m, "Share app");
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConfig.cacheDir));
    }

    @Test
    public void homeEntriesReachGifsWallpapersAndCategories() {
        MainActivity m = startApp();
        pick(m, "Home");
        m.findViewById(R.id.home_gifs).performClick();
        assertTrue(shown(m) instanceof GifFragment);
        assertEquals("GIFs", title(m));
        pick(m, "Home");
        m.findViewById(R.id.home_wallpapers).performClick();
        // follow takes this intent off the queue, so the next click's intent is read on its own.
        follow(m, WallpaperActivity.class);
        m.findViewById(R.id.home_categories).performClick();
        assertEquals("Categories", title(m));
        CategoryFragment cats = (CategoryFragment) shown(m);
        // The category list loads in the background, so the test waits for all three categories
        // before reading them.
        waitFor(() -> cats.categories.size() == 3);
        assertEquals(Arrays.asList("Moon", "Stars", "Sweet Dreams"), texts(cats.recyclerView));
        ((ViewGroup) cats.recyclerView.getChildAt(0)).getChildAt(1).performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(WallpaperByCatActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("cid"));
        assertEquals("Stars", i.getStringExtra("cname"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletStartsOnHomeAndBackReturnsHome() {
        // The sw600dp qualifier runs this as a tablet, which opens on Home rather than GIFs.
        MainActivity m = startApp();
        assertTrue(shown(m) instanceof HomeFragment);
        assertEquals("Home", title(m));
        m.findViewById(R.id.home_gifs).performClick();
        // Back from GIFs returns to Home without asking to exit; only a back press on Home shows
        // the exit dialog.
        m.onBackPressed();
        assertTrue(shown(m) instanceof HomeFragment);
        assertEquals("Home", title(m));
        assertNull(ShadowDialog.getLatestDialog());
        m.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesDrawerAndShowsTheExitDialogVariants() {
        // AppConfig fields are static, so their values are saved here and restored in finally for
        // the tests that run after this one.
        int page = AppConfig.pageIndex;
        boolean first = AppConfig.isFirstRun;
        String title = AppConfig.adTitle, body = AppConfig.currentQuery;
        try {
            MainActivity m = startApp();
            // Page index 1 with a first run shows a text ad inside the exit dialog, using the ad
            // title and the text in currentQuery.
            AppConfig.pageIndex = 1;
            AppConfig.isFirstRun = true;
            AppConfig.adTitle = "Sleep Sounds";
            AppConfig.currentQuery = "Try it free";
            openDrawer(m);
            m.onBackPressed();
            // Closing the drawer does not end the press: the exit dialog shows as well.
            assertFalse(drawerOpen(m));
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertEquals(Arrays.asList("Do you want to exit?", "Sleep Sounds", "Try it free", "No", "Yes"),
                    texts(d.findViewById(android.R.id.content)));
            // Tapping the ad box opens the address held in cacheDir.
            d.findViewById(R.id.ads_box).performClick();
            assertEquals(AppConfig.cacheDir, shadowOf(m).getNextStartedActivity().getDataString());
            // No only closes the dialog; the activity keeps running.
            d.findViewById(R.id.button_no).performClick();
            assertFalse(d.isShowing());
            assertFalse(m.isFinishing());

            // Without a first run, the dialog's ad section is hidden.
            AppConfig.isFirstRun = false;
            m.onBackPressed();
            d = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, d.findViewById(R.id.dialog_ads).getVisibility());
            // Closed here so it does not stay open under the next dialog.
            d.dismiss();

            // Page index 2 swaps the text ad for a banner AdView placed in fl_adplaceholder.
            AppConfig.pageIndex = 2;
            AppConfig.isFirstRun = true;
            m.onBackPressed();
            d = ShadowDialog.getLatestDialog();
            assertNull(d.findViewById(R.id.text_ads_title));
            assertEquals(View.VISIBLE, d.findViewById(R.id.adView).getVisibility());
            assertTrue(((ViewGroup) d.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);
            // Yes ends the main screen.
            d.findViewById(R.id.button_yes).performClick();
            assertTrue(m.isFinishing());
        } finally {
            AppConfig.pageIndex = page;
            AppConfig.isFirstRun = first;
            AppConfig.adTitle = title;
            AppConfig.currentQuery = body;
        }
    }

    @Test
    public void bannersAndInterstitialsFollowConfigAndPurchase() {
        MainActivity m = startApp();
        // The stub config enables banners, and the ad view shows the text "Ad" in its placeholder.
        assertEquals(View.VISIBLE, m.findViewById(R.id.adView).getVisibility());
        assertEquals(Arrays.asList("Ad"), texts(m.findViewById(R.id.fl_adplaceholder)));
        GifFragment gifs = (GifFragment) shown(m);
        waitFor(() -> gifs.gifList.size() == 5);
        View first = ((ViewGroup) gifs.recyclerView.getChildAt(0)).getChildAt(0);
        // The stub config sets interstitials to every third click: clicks one and two show
        // nothing, and click three shows the ad dialog.
        first.performClick();
        first.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        first.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The intent that pick returns for Latest is reused to build the wallpaper screen
        // directly.
        WallpaperActivity wall = Robolectric.buildActivity(WallpaperActivity.class, pick(m, "Latest")).setup().get();
        shadowOf(wall).clickMenuItem(R.id.menu_noads);
        assertEquals(m.getString(R.string.core_purchase_failed), alert());
        // With the purchase now reported, the second menu click removes the ads.
        BillingProcessor.setPurchased(true);
        shadowOf(wall).clickMenuItem(R.id.menu_noads);
        // A new main screen reads the purchase when it is created and hides its banner.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.adView).getVisibility());
        // This is the last dialog so far; once ads are removed, three more clicks must not show a
        // newer one.
        Dialog last = ShadowDialog.getLatestDialog();
        GifFragment more = (GifFragment) shown(again);
        waitFor(() -> more.gifList.size() == 5);
        for (int n = 0; n < 3; n++) ((ViewGroup) more.recyclerView.getChildAt(0)).getChildAt(0).performClick();
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
