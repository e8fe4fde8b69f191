/*
 * Bundles the screen helpers around AppConfig's shared static state. measure sets the grid sizes
 * the lists use. loadBanner and openItem build ad requests whose personalization follows the
 * "personalized_ads" preference that setPersonalizedAds stores. billing() lazily builds one
 * BillingProcessor shared by the purchase action and resume; their answers set
 * AppConfig.consentShown, and while that is true no banner or interstitial is shown. openItem
 * needs the Activity constructor, because only that one sets callback, and getStringFromUrl is
 * static and is called by the load tasks inside doInBackground.
 */
package app.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.FavoriteActivity;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SearchGIFActivity;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callback.PageLoadCallback;
import app.model.AdSlot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * The screens' helper: measures the grid, shows banners and interstitials, runs the menu and
 * drawer actions, the "remove ads" purchase, and small things such as messages and the network
 * check.
 */
public class AdPreferences {
    // The "remove ads" product; the app has no licence key.
    public static final String PRODUCT_ID = "remove_ads";

    /**
     * Used for intents, dialogs, resources and preferences; the billing action and
     * DialogCloseListener cast it to Activity, so those need the Activity constructor.
     */
    public Context context;
    /**
     * Set only by the Activity constructor; openItem calls it on every click, so it must be set
     * before then.
     */
    public PageLoadCallback callback;
    /**
     * Counts every click for the life of this helper and is never reset, so the interstitial
     * cadence runs across all items: with interstitialClicks 3, clicks 3, 6 and 9 qualify.
     */
    public int clickCount;
    /**
     * Created on first use by billing() and reused after that.
     */
    public BillingProcessor billingProcessor;
    public Random random = new Random();

    public AdPreferences(Context context) {
        this.context = context;
    }

    public AdPreferences(Activity activity, PageLoadCallback callback) {
        this.context = activity;
        this.callback = callback;
    }

    /**
     * GIFs animate smoothly only with hardware acceleration, so the window asks for it.
     */
    public void attachWindow(Window window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    public void configureWindow(Window window) {
        // Does the same measuring as handleConfigChange, but reads the window's own resources.
        measure(window.getContext().getResources());
    }

    /**
     * Call this after rotation so the column count and cell size follow the new orientation.
     */
    public void handleConfigChange() {
        measure(context.getResources());
    }

    /**
     * Sets isTablet, the column count (2 on phones, 3 on tablets, one more in landscape) and a
     * cell's width (screen width / columns) and height (1.6 times the width) in px.
     */
    private void measure(Resources resources) {
        Configuration config = resources.getConfiguration();
        // smallestScreenWidthDp doesn't change with rotation, so isTablet is the same in both
        // orientations.
        AppConfig.isTablet = config.smallestScreenWidthDp >= 600;
        int columns = AppConfig.isTablet ? 3 : 2;
        // Width greater than height means landscape; a square screen counts as portrait.
        if (config.screenWidthDp > config.screenHeightDp) {
            columns++;
        }
        AppConfig.gridColumns = columns;
        // Integer division drops the remainder: 1080 px over 2 columns gives 540, and 1000 px over
        // 3 columns gives 333 with 1 px left over.
        AppConfig.cellWidth = resources.getDisplayMetrics().widthPixels / columns;
        // The cast truncates: a 333 px width gives 532.8, stored as 532; a 540 px width gives 864.
        AppConfig.cellHeight = (int) (AppConfig.cellWidth * 1.6);
    }

    /**
     * Shows a banner in container while banners are on and ads aren't removed; otherwise hides
     * adView.
     */
    public void loadBanner(LinearLayout adView, FrameLayout container) {
        // consentShown is the purchased flag, so a bought "remove ads" keeps banners hidden even
        // when the config enables them.
        if (AppConfig.bannerEnabled && !AppConfig.consentShown) {
            adView.setVisibility(View.VISIBLE);
            AdView banner = new AdView(context);
            // Clears any earlier banner so that repeated calls replace it instead of stacking
            // banners.
            container.removeAllViews();
            container.addView(banner);
            banner.loadAd(buildAdRequest());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the click; every interstitialClicks-th one shows an interstitial while they are on and
     * ads aren't removed. Then hands the click on to the screen.
     */
    public void openItem(int position, String location, int unused, boolean unused2) {
        // The counter goes up before the check, so the first interstitial can come on click number
        // interstitialClicks, not on the first click.
        clickCount++;
        // The interstitialClicks > 0 test keeps the modulo from dividing by zero; 0 or less turns
        // interstitials off.
        if (AppConfig.interstitialEnabled && !AppConfig.consentShown && AppConfig.interstitialClicks > 0
                && clickCount % AppConfig.interstitialClicks == 0) {
            InterstitialAd interstitial = new InterstitialAd(context);
            interstitial.loadAd(buildAdRequest());
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
        // The click reaches the screen whether or not an ad ran, and onComplete always follows
        // loadPage.
        callback.loadPage(position, location);
        callback.onComplete();
    }

    /**
     * Dispatches the menu and drawer action names by exact match; an unknown name does nothing.
     */
    public void handleAction(String action) {
        switch (action) {
            case "favorite":
                context.startActivity(new Intent(context, FavoriteActivity.class));
                break;
            case "setting":
                // Opens the system details page of this app, addressed by its own package name.
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)));
                break;
            case "rateapp":
                // The store app's deep link, else the store's web page.
                try {
                    // lastError holds the market: link; if no installed app handles that scheme,
                    // ActivityNotFoundException sends the user to the https link in cacheDir.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.lastError)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.cacheDir)));
                }
                break;
            case "privacy":
                // currentItem comes from the remote config and must be set before the privacy or
                // about action runs.
                showInfo(context.getString(R.string.core_privacy), AppConfig.currentItem.appPrivacyPolicy);
                break;
            case "about": {
                AdSlot about = AppConfig.currentItem;
                // core_about_text receives these eight fields as format arguments in exactly this
                // order.
                showInfo(context.getString(R.string.core_about), context.getString(R.string.core_about_text,
                        about.appName, about.appVersion, about.appAuthor, about.appContact, about.appEmail,
                        about.appWebsite, about.appDescription, about.appDevelopedBy));
                break;
            }
            case "shareapp": {
                String appName = context.getString(R.string.app_name);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, appName);
                // The shared text is the app name and the store web link on separate lines.
                share.putExtra(Intent.EXTRA_TEXT, appName + "\n" + AppConfig.cacheDir);
                context.startActivity(Intent.createChooser(share, context.getString(R.string.core_share_via)));
                break;
            }
            case "billing":
                // The purchase result arrives later in billing()'s handler, not here.
                billing().purchase((Activity) context, PRODUCT_ID);
                break;
            case "act_gif":
                context.startActivity(new Intent(context, SearchGIFActivity.class));
                break;
        }
    }

    /**
     * Builds a dialog whose OK button only closes it; showMessage below is the same dialog without
     * a title.
     */
    private void showInfo(String title, String text) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showSnackbar(View view, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false when no network is active or when the active one isn't connected.
     */
    public boolean hasConnection() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * A random number from min to max, both included.
     */
    public int pickVariant(int min, int max) {
        // nextInt(max - min + 1) gives 0 to max - min. For min 1 and max 3, that is nextInt(3),
        // giving 0..2, so 1..3. max must be at least min, because nextInt needs a positive bound.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Reads the purchase state again, so ads stay removed (or come back) on return to a screen.
     */
    public void resume() {
        // The first call here also creates the billing processor.
        AppConfig.consentShown = billing().isPurchased(PRODUCT_ID);
    }

    public void logEvent(String name, String value) {
        Bundle params = new Bundle();
        params.putString("value", value);
        // Each event carries a single "value" string parameter.
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
    }

    /**
     * "0" asks for non-personalized ads, "1" for personalized ones.
     */
    public void setPersonalizedAds(String value) {
        // apply() writes in the background; buildAdRequest reads the same key from the same "ads"
        // file.
        preferences().edit().putString("personalized_ads", value).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE);
    }

    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Only a stored "0" makes requests non-personalized. When nothing has been stored, the
        // default "1" gives personalized ads.
        builder.setNonPersonalized("0".equals(preferences().getString("personalized_ads", "1")));
        return builder.build();
    }

    private BillingProcessor billing() {
        // Built once on first use; both handleAction and resume go through here, so they share one
        // processor.
        if (billingProcessor == null) {
            billingProcessor = new BillingProcessor(context, null, new BillingProcessor.IBillingHandler() {
                @Override
                public void onProductPurchased(String productId, Object details) {
                    // Removes ads at once, before the next resume reads the purchase state again.
                    AppConfig.consentShown = true;
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    // Any billing error ends in the same generic failure dialog.
                    showMessage(context.getString(R.string.core_purchase_failed));
                }

                @Override
                public void onBillingInitialized() {
                }
            });
        }
        return billingProcessor;
    }

    /**
     * The body of a GET request to url, or null when it fails.
     */
    public static String getStringFromUrl(String url) {
        // Declared outside the try so that finally can disconnect even when opening or reading
        // fails.
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // The same limit, 15000 ms by default, applies to connecting and to each read.
            conn.setConnectTimeout(AppConfig.timeoutMillis);
            conn.setReadTimeout(AppConfig.timeoutMillis);
            // The body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder body = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks come out as \n, and a \n is added after the last line as well.
                body.append(line).append('\n');
            }
            reader.close();
            return body.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
