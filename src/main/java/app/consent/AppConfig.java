package app.consent;

import app.model.AdSlot;
import app.model.Category;
import app.model.GifItem;

import java.util.ArrayList;

/**
 * The app's shared state: identity constants, the server's URLs, what the remote config sets at
 * start, the screen's grid measures and the lists handed to the details screens.
 */
public class AppConfig {

    // App identity, as in the manifest.
    public static String packageName = "com.CalbeRio.English.Gifs.Goodnight_Sweetdreams";
    public static int versionCode = 3;
    public static String versionName = "1.0";
    public static int retryCount = 3;
    public static int minorCode = 1;
    public static int patchCode = 2;
    public static int buildNumber = 7;

    // The API server: the system property api.url points it at this machine.
    public static String serverUrl;
    public static String categoryUrl;
    public static String searchUrl;
    public static String gifSearchUrl;
    public static String gifListUrl;
    public static String categoryListUrl;
    public static String latestUrl;
    public static String mostViewedUrl;
    public static String topRatedUrl;
    public static String wallpaperUrl;

    static {
        setServer(System.getProperty("api.url", "http://localhost:8080/"));
    }

    /**
     * Points every API URL at base, which ends in "/".
     */
    public static void setServer(String base) {
        serverUrl = base;
        categoryUrl = base + "api.php?cat_id=";
        searchUrl = base + "api.php?search_text=";
        gifSearchUrl = base + "api.php?gif_search_text=";
        gifListUrl = base + "api.php?gif_list";
        categoryListUrl = base + "api.php?cat_list";
        latestUrl = base + "api.php?latest";
        mostViewedUrl = base + "api.php?most_viewed";
        topRatedUrl = base + "api.php?top_rated";
        wallpaperUrl = base + "api.php?wallpaper_id=";
    }
    public static int timeoutMillis = 15000;

    // Set from the remote config by ConfigLoadTask.
    public static AdSlot currentItem;
    public static String userToken;
    public static boolean bannerEnabled;
    public static boolean interstitialEnabled;
    public static int interstitialClicks = 3;
    public static String sortOrder;
    public static String searchText;
    public static boolean adsEnabled;
    public static boolean isLandscape;
    public static int adInterval;
    public static int adShownCount;
    public static String buildCode = "";
    public static String currentQuery;
    public static String currentTitle;
    public static String adTitle;
    public static String bannerAdUnitId = "";
    public static String interstitialAdUnitId = "";
    public static String rewardedAdUnitId = "";
    public static String appKey = "";
    public static String zoneId = "";
    public static String secondZoneId = "";
    public static String flurryKey = "";
    public static String secondApiKey = "";
    public static String cacheDir = "https://play.google.com/store/apps/details?id=" + packageName;
    public static String lastError = "market://details?id=" + packageName;
    public static String moreAppsUrl;
    public static boolean isPremium;
    public static boolean isDownloading;
    public static boolean isSubscribed;
    public static boolean isRated;
    public static boolean isOffline;
    public static int pageIndex;
    public static boolean isFirstRun;
    public static String adConsentStatus;

    // Plain defaults.
    public static boolean notificationsEnabled;
    public static boolean vibrateEnabled;
    public static boolean adsRemoved;

    // "Remove ads" bought: only the billing answer sets it.
    public static boolean consentShown;

    // The screen, measured by AdPreferences: grid columns and a cell's width and height in px.
    public static boolean isTablet;
    public static int gridColumns = 2;
    public static int cellWidth;
    public static int cellHeight;

    // Handed to the details screens, and the search query ("" lists all GIFs).
    public static ArrayList<Category> categoryItems = new ArrayList<>();
    public static ArrayList<GifItem> gifItems = new ArrayList<>();
    public static String pendingQuery = "";
}
