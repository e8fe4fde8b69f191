/*
 * Hosts a navigation drawer and one frame_layout into which the home, GIF or category fragment is
 * swapped. Drawer taps go to adManager.openItem, and the callback handed to AdPreferences forwards
 * loadPage positions to handleNavigationItem, which replaces the fragment, starts another activity
 * or passes a named action to adManager. The static isHomeShown flag and toolbar are shared
 * between these paths: navigation sets the flag, and onBackPressed reads it on tablets to return
 * home before offering the exit dialog. onCreate must assign adManager and fragmentManager before
 * showFragment or handleNavigationItem can use them.
 */
package com.CalbeRio.English.Gifs.Goodnight_Sweetdreams;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.ui.main.screens.AdClickListener;
import app.ui.main.screens.CategoryFragment;
import app.ui.main.screens.ExitNoListener;
import app.ui.main.screens.ExitYesListener;
import app.ui.main.screens.GifFragment;
import app.ui.main.screens.HomeFragment;

import app.callback.PageLoadCallback;
import app.consent.AdPreferences;
import app.consent.AppConfig;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public AdPreferences adManager;

    public static boolean isHomeShown = true;

    public static Toolbar toolbar;
    public FragmentManager fragmentManager;

    /**
     * Builds the replace transaction directly on the manager's implementation, using the open
     * transition and the frame_layout container. No back-stack entry is added, so Back never pops
     * these replacements; onBackPressed brings back the home page itself. A manager that is not a
     * FragmentManagerImpl fails the cast with ClassCastException.
     */
    public void showFragment(Fragment fragment, String tag, FragmentManager fragmentManager) {
        FragmentManagerImpl manager = (FragmentManagerImpl) fragmentManager;
        if (manager == null) {
            // throw null raises a NullPointerException, so a null manager fails here before any
            // transaction exists.
            throw null;
        }
        FragmentTransaction ft = new BackStackRecord(manager);
        ft.mTransition = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
        ft.doAddOp(R.id.frame_layout, fragment, tag, FragmentTransaction.OP_REPLACE);
        ft.commit();
    }

    /**
     * Closing the drawer does not end the method; the same press still goes on to the home-or-exit
     * logic below.
     */
    @Override
    public void onBackPressed() {

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)){
            drawer.closeDrawer(GravityCompat.START);
        }
        // Only tablets return to HomeFragment on Back when another page was shown; phones always
        // get the exit dialog.
        if (!isHomeShown && AppConfig.isTablet){
            isHomeShown = true;
            showFragment(new HomeFragment(), getResources().getString(R.string.menu_home), fragmentManager);
            getSupportActionBar().setTitle(getResources().getString(R.string.menu_home));
        }else {
            final Dialog dialog = new Dialog(this);
            int layoutChoice;
            // pageIndex 1 forces the plain layout and 2 forces the banner layout, both leaving
            // layoutChoice at 0. Any other index lets pickVariant choose: for example, a result of
            // 2 selects the banner layout, and the banner branch below then runs because
            // layoutChoice is 2.
            switch (AppConfig.pageIndex) {
                case 1:
                    layoutChoice = 0;
                    dialog.setContentView(R.layout.custom_exit_dialog);
                    break;
                case 2:
                    dialog.setContentView(R.layout.custom_exit_dialog_banner);
                    layoutChoice = 0;
                    break;
                default:
                    layoutChoice = adManager.pickVariant(1, 2);
                    if (layoutChoice == 1) {
                        dialog.setContentView(R.layout.custom_exit_dialog);
                    } else {
                        dialog.setContentView(R.layout.custom_exit_dialog_banner);
                    }
                    break;
            }
            // Both exit layouts must define button_yes, button_no and dialog_ads, or the calls
            // below throw NullPointerException.
            Button yesButton = dialog.findViewById(R.id.button_yes);
            Button noButton = dialog.findViewById(R.id.button_no);
            yesButton.setOnClickListener(new ExitYesListener(this));
            noButton.setOnClickListener(new ExitNoListener(this, dialog));
            RelativeLayout adsLayout = dialog.findViewById(R.id.dialog_ads);

            // The ad area is removed when consent was shown or this is not the first run;
            // otherwise the plain or banner ad is filled according to the chosen layout.
            if (AppConfig.consentShown || !AppConfig.isFirstRun){
                adsLayout.setVisibility(View.GONE);
            }else {
                if (AppConfig.pageIndex == 1 || layoutChoice == 1 ) {
                    // The text ad is shown only when both adTitle and currentTitle are set; if
                    // either is missing, the whole ad area is hidden.
                    if (AppConfig.adTitle != null && AppConfig.currentTitle != null) {
                        TextView titleView = dialog.findViewById(R.id.text_ads_title);
                        TextView messageView = dialog.findViewById(R.id.text_ads_body);
                        LinearLayout clickZone = dialog.findViewById(R.id.ads_box);
                        titleView.setText(AppConfig.adTitle);
                        messageView.setText(AppConfig.currentQuery);
                        clickZone.setOnClickListener(new AdClickListener(this));

                    }else {
                        adsLayout.setVisibility(View.GONE);
                    }
                }

                // Because layoutChoice stays 0 for fixed indexes, at most one of the two ad
                // branches runs for pageIndex 1 or 2.
                if (AppConfig.pageIndex == 2 || layoutChoice == 2 ) {
                    LinearLayout banneradLayout = dialog.findViewById(R.id.adView);
                    FrameLayout adContainer = dialog.findViewById(R.id.fl_adplaceholder);
                    adManager.loadBanner(banneradLayout, adContainer);
                }
            }
            dialog.show();
        }

    }

    /**
     * Wrapping the context with ViewPump lets the Calligraphy interceptor set up in MyApplication
     * apply the default font to views inflated here.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // loadPage ignores pageLocation and treats the position as a drawer menu id. onComplete
        // records multi-window mode in AppConfig.adsRemoved on API 24 and above; on older versions
        // the flag is left unchanged.
        adManager = new AdPreferences(this, new PageLoadCallback() {
            @Override
            public void loadPage(int position, String pageLocation) {
                    MainActivity.handleNavigationItem(MainActivity.this, position);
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

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        fragmentManager = getSupportFragmentManager();

        // add drawer toggle
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The lines that follow register the toggle as a drawer listener, creating the listener
        // list if it is null. They set the indicator to 1 when the drawer is open and 0 when it is
        // closed, then pick the matching content description, warning once if the navigation icon
        // is not visible.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                (R.string.navigation_drawer_open), (R.string.navigation_drawer_close));
        if (drawer == null) {
            throw null;
        }
        if (drawer.mListeners == null) {
            drawer.mListeners = new ArrayList<>();
        }
        drawer.mListeners.add(toggle);
        toggle.setPosition(toggle.mDrawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0f : 0f);
        if (toggle.mDrawerIndicatorEnabled) {
            int res = toggle.mDrawerLayout.isDrawerOpen(GravityCompat.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" + " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggle.mActivityImpl.setActionBarUpIndicator(toggle.mSlider, res);
        }


        // set nav view listener
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // hide the category item
        // The category entry is always hidden, so the nav_category case below is reached only when
        // a caller passes that id directly.
        navigationView.getMenu().findItem(R.id.nav_category).setVisible(false);

        // With notifications enabled, the "act_gif" action is passed on and this activity finishes
        // without showing a fragment. Otherwise phones start on the GIF list and tablets start on
        // home.
        if (AppConfig.notificationsEnabled){
            adManager.handleAction("act_gif");
            finish();
        }else {
            if (!AppConfig.isTablet){
                showFragment(new GifFragment(), getResources().getString(R.string.menu_gifs), fragmentManager);
                Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.menu_gifs));
            }else {
                showFragment(new HomeFragment(), getResources().getString(R.string.menu_home), fragmentManager);
                Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.menu_home));
            }
        }

        // This still runs after finish(), because finish() does not stop the rest of onCreate.
        LinearLayout adView = findViewById(R.id.adView);
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adManager.loadBanner(adView, adContainer);

    }

    /**
     * Static so that the ad callback can call it with the activity; itemId is a drawer menu id.
     * Home sets isHomeShown to true; GIFs, Latest and Category set it to false; the other entries
     * leave it unchanged. An id that matches no case does nothing.
     */
    public static void handleNavigationItem(MainActivity activity, int itemId) {
        Intent i;
        switch (itemId) {
            case R.id.nav_home: {
                isHomeShown = true;
                activity.showFragment(new HomeFragment(), activity.getResources().getString(R.string.menu_home), activity.fragmentManager);
                activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.menu_home));
                break;
            }
            case R.id.nav_gif: {
                isHomeShown = false;
                Fragment fragment = new GifFragment();
                activity.showFragment(fragment, activity.getResources().getString(R.string.menu_gifs), activity.fragmentManager);
                toolbar.setTitle(activity.getResources().getString(R.string.menu_gifs));
                break;
            }
            // Opens WallpaperActivity at position 0 instead of swapping a fragment.
            case R.id.nav_Latest: {
                isHomeShown = false;
                i = new Intent(activity, WallpaperActivity.class);
                i.putExtra("pos",0);
                activity.startActivity(i);
                break;
            }
            case R.id.nav_category: {
                isHomeShown = false;
                activity.showFragment(new CategoryFragment(), activity.getResources().getString(R.string.menu_categories), activity.fragmentManager);
                toolbar.setTitle(activity.getResources().getString(R.string.menu_categories));
                break;
            }
            case R.id.nav_fav: {
                activity.adManager.handleAction("favorite");
                break;
            }
            // If no app can handle ACTION_VIEW for moreAppsUrl, startActivity throws
            // ActivityNotFoundException.
            case R.id.nav_moreapp:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.moreAppsUrl));
                activity.startActivity(i);
                break;
            case R.id.nav_setting:
                activity.adManager.handleAction("setting");
                break;
            case R.id.nav_rate:
                activity.adManager.handleAction("rateapp");
                break;
            case R.id.nav_priacy:
                activity.adManager.handleAction("privacy");
                break;
            case R.id.nav_about:
                activity.adManager.handleAction("about");
                break;
            case R.id.nav_shareapp:
                activity.adManager.handleAction("shareapp");
                break;
        }
    }


    /**
     * A drawer item goes through openItem, which ends in loadPage and so in handleNavigationItem.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer closes right after the request, whatever openItem does. Returning true shows
        // the tapped entry as selected.
        adManager.openItem(item.getItemId(), "drawer", 3, AppConfig.isDownloading);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Forwards resume to adManager after the framework's own onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        adManager.resume();
    }

}
