/*
 * Loads the app's remote settings while the splash screen is up and acts on them. doInBackground
 * sends a POST to api.php under AppConfig.serverUrl, reads the JSON reply and copies each
 * HD_WALLPAPER entry into static AppConfig fields, then returns true or false. onPostExecute runs
 * on the main thread with that result. On success it stores an about row in the FavoriteDatabase,
 * runs a guarded one-time setup block, configures AdColony and MoPub with the ids just loaded,
 * decodes the ads_inter_mode flag string, and then either opens ActivityUpdated or calls
 * continueLaunch; on failure it shows an error dialog that cannot be cancelled. AppConfig carries
 * the parsed values from the background thread to the main thread.
 */
package app.task;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.util.Log;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.ActivityUpdated;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SplashActivity;
import com.adcolony.sdk.AdColony;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzaae;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.privacy.PersonalInfoManager;

import app.callback.ConfigCallback;
import app.callback.MoPubConsentListener;
import app.callback.MoPubInitListener;
import app.callback.SplashConfigCallback;
import app.consent.AdPreferences;
import app.consent.AppConfig;
import app.consent.DialogCloseListener;
import app.consent.FavoriteDatabase;
import app.consent.HttpClient;
import app.model.AdSlot;

import d.f.b.a.f.a.cm2;
import d.f.b.a.f.a.dm2;
import d.f.b.a.f.a.em2;
import d.f.b.a.f.a.la;
import d.f.b.a.f.a.m;
import d.f.b.a.f.a.rj2;
import d.f.b.a.f.a.ua;
import d.f.b.a.f.a.uk2;
import d.f.b.a.f.a.x;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoadTask extends AsyncTask {
    public ConfigCallback host;
    public HttpClient client;

    /**
     * Each task gets its own HttpClient, and doInBackground fills its public fields in turn
     * (connection, body, result text, parsed object) for one request.
     */
    public ConfigLoadTask(ConfigCallback callback) {
        this.host = callback;
        this.client = new HttpClient();
    }

    // Doubles single quotes so a value can be placed inside an SQL string literal
    private static String escape(Object value) {
        // For example it's becomes it''s; String.valueOf turns a null value into the text null, so
        // a missing field is stored as that word rather than as SQL NULL.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * host must be a SplashConfigCallback; any other ConfigCallback fails with ClassCastException
     * here and again in onPostExecute.
     */
    @Override
    public void onPreExecute() {
        ((SplashConfigCallback) this.host).activity.adPreferences.logEvent("start", "s1");
        super.onPreExecute();
    }

    /**
     * Runs off the main thread. Network and parse errors are only printed here; the JSON walk
     * below sits in one try that turns any exception, including one from a null response, into
     * false.
     */
    @Override
    public Object doInBackground(Object[] params) {
        String str;
        String serverUrl = AppConfig.serverUrl;
        // The request URL carries packageName as pk and versionCode as vc.
        String recentlyAddedUrl = serverUrl + "api.php?pk=" + AppConfig.packageName + "&vc=" + AppConfig.versionCode;
        HashMap map = new HashMap<>();
        HttpClient http = this.client;
        http.sbParams = new StringBuilder();
        int paramIndex = 0;
        for (String key : (Set<String>) map.keySet()) {
            try {
                if (paramIndex != 0) {
                    http.sbParams.append("&");
                }
                http.sbParams.append(key).append("=").append(URLEncoder.encode((String) map.get(key), http.charset));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            paramIndex++;
        }
        try {
            http.urlObj = new URL(recentlyAddedUrl);
            http.conn = (HttpURLConnection) http.urlObj.openConnection();
            http.conn.setDoOutput(true);
            http.conn.setRequestMethod("POST");
            http.conn.setRequestProperty("Accept-Charset", http.charset);
            // Timeouts are in milliseconds: 15 s to connect and 10 s for each read wait; a timeout
            // shows up as an IOException and is caught by one of the handlers.
            http.conn.setReadTimeout(10000);
            http.conn.setConnectTimeout(15000);
            http.conn.connect();
            http.paramsString = http.sbParams.toString();
            http.outputStream = new DataOutputStream(http.conn.getOutputStream());
            http.outputStream.writeBytes(http.paramsString);
            http.outputStream.flush();
            http.outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // getInputStream throws an IOException for HTTP error statuses such as 404 or 500, so
            // such replies skip parsing and leave jsonObject as it was.
            BufferedInputStream stream = new BufferedInputStream(http.conn.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
            http.result = new StringBuilder();
            // Lines are joined without separators, which is harmless for JSON because its line
            // breaks are only whitespace.
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                http.result.append(line);
            }
            Log.d("JSON Parser", "result: " + http.result.toString());
            try {
                http.jsonObject = new JSONObject(http.result.toString());
            } catch (JSONException e) {
                Log.e("JSON Parser", "Error parsing data " + e.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        http.conn.disconnect();
        // If parsing failed, response holds whatever jsonObject held before; a null there makes
        // getJSONArray throw inside the try, and the task returns false.
        JSONObject response = http.jsonObject;
        try {
            // A missing key makes getString throw JSONException, and a non-numeric value in a
            // parseInt field throws NumberFormatException; either one ends the walk with false,
            // while fields assigned earlier keep their new values.
            JSONArray jArray = response.getJSONArray("HD_WALLPAPER");
            // Each entry writes the same static fields, so with several entries the last one wins;
            // an empty array sets nothing and still returns true.
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);
                String name = json.getString("app_name");
                String logo = json.getString("app_logo");
                String desc = json.getString("app_description");
                String version = json.getString("app_version");
                String author = json.getString("app_author");
                String contact = json.getString("app_contact");
                String email = json.getString("app_email");
                String website = json.getString("app_website");
                String privacy = json.getString("app_privacy_policy");
                String developer = json.getString("app_developed_by");
                AppConfig.currentItem = new AdSlot(name, logo, desc, version, author, contact, email, website, privacy, developer);
                // app_version is stored again in userToken, which onPostExecute compares against
                // versionName to decide whether to open the update screen.
                AppConfig.userToken = json.getString("app_version");
                // Boolean.parseBoolean is true only for "true" in any case; "1", "yes" or an empty
                // string give false. banner_ad feeds bannerEnabled and interstital_ad feeds
                // interstitialEnabled.
                AppConfig.bannerEnabled = Boolean.parseBoolean(json.getString("banner_ad"));
                AppConfig.interstitialEnabled = Boolean.parseBoolean(json.getString("interstital_ad"));
                // Unlike con_timeout and api_dont_upd below, this field has no empty check, so an
                // empty value throws and the task returns false.
                AppConfig.interstitialClicks = Integer.parseInt(json.getString("interstital_ad_click"));
                AppConfig.sortOrder = json.getString("alt_used");
                AppConfig.searchText = json.getString("alt_store");
                // Here only the exact text "1" gives true, unlike the parseBoolean fields above.
                AppConfig.adsEnabled = json.getString("use_glide_imgloder").equals("1");
                AppConfig.isLandscape = json.getString("use_gifcat").equals("1");
                String con_time_out = json.getString("con_timeout");
                String api_down = json.getString("api_dont_upd");
                // An empty string keeps the current timeoutMillis or adInterval; any other
                // non-number throws and the task returns false.
                if (!con_time_out.equals("")) {
                    AppConfig.timeoutMillis = Integer.parseInt(con_time_out);
                }
                if (!api_down.equals("")) {
                    AppConfig.adInterval = Integer.parseInt(api_down);
                }
                AppConfig.adShownCount = Integer.parseInt(json.getString("ads_banner_mode"));
                // buildCode holds ads_inter_mode as a string of digit flags that onPostExecute
                // decodes position by position.
                AppConfig.buildCode = json.getString("ads_inter_mode");
                AppConfig.adTitle = json.getString("alt_used");
                AppConfig.currentQuery = json.getString("alt_used");
                AppConfig.currentTitle = json.getString("alt_used");
                String banner = json.getString("banner_ad_id");
                String inter = json.getString("interstital_ad_id");
                String nativeId = json.getString("native_ad_id");
                json.getString("oth_banner_ad_id");
                String acoAppId = json.getString("aco_app_id");
                String acoZoneId = json.getString("aco_zone_id");
                String acoBannerId = json.getString("aco_banner_id");
                String mpubBanner = json.getString("mpub_banner_id");
                String mpubInter = json.getString("mpub_inter_id");
                // Each id replaces its AppConfig field only when the server sends a non-empty
                // value, so "" keeps the value already there. nativeId goes to rewardedAdUnitId,
                // the aco ids to appKey, zoneId and secondZoneId, and the mpub ids to flurryKey
                // and secondApiKey.
                if (!banner.equals("")) {
                    AppConfig.bannerAdUnitId = banner;
                }
                if (!inter.equals("")) {
                    AppConfig.interstitialAdUnitId = inter;
                }
                if (!nativeId.equals("")) {
                    AppConfig.rewardedAdUnitId = nativeId;
                }
                if (!acoAppId.equals("")) {
                    AppConfig.appKey = acoAppId;
                }
                if (!acoZoneId.equals("")) {
                    AppConfig.zoneId = acoZoneId;
                }
                if (!acoBannerId.equals("")) {
                    AppConfig.secondZoneId = acoBannerId;
                }
                if (!mpubBanner.equals("")) {
                    AppConfig.flurryKey = mpubBanner;
                }
                if (!mpubInter.equals("")) {
                    AppConfig.secondApiKey = mpubInter;
                }
                // sortOrder comes from alt_used and selects the store links. A one-character
                // string's hashCode is its char code, so 65, 83 and 89 match A, S and Y, and
                // equals rules out other strings with the same hash. Y gives 0, A gives 1, S gives
                // 2, and anything else, including "", stays -1.
                String storeType = AppConfig.sortOrder;
                int storeIndex = -1;
                int hashCode = storeType.hashCode();
                if (hashCode != 65) {
                    if (hashCode != 83) {
                        if (hashCode == 89 && storeType.equals("Y")) {
                            storeIndex = 0;
                        }
                    } else if (storeType.equals("S")) {
                        storeIndex = 2;
                    }
                } else if (storeType.equals("A")) {
                    storeIndex = 1;
                }
                // Y uses the server's alt_store text for both cacheDir and lastError.
                if (storeIndex == 0) {
                    AppConfig.cacheDir = AppConfig.searchText;
                    str = AppConfig.searchText;
                } else if (storeIndex == 1) {
                    AppConfig.cacheDir = "http://www.amazon.com/gp/mas/dl/android?p=" + AppConfig.packageName;
                    AppConfig.lastError = "amzn://apps/android?p=" + AppConfig.packageName;
                    AppConfig.moreAppsUrl = "https://www.amazon.com/s?i=mobile-apps&rh=p_4%3ASampleStudio";
                    // continue skips the shared lastError assignment after the chain, because this
                    // branch sets lastError itself; moreAppsUrl is set only on this branch and on
                    // the -1 branch.
                    continue;
                } else if (storeIndex != 2) {
                    AppConfig.cacheDir = "https://play.google.com/store/apps/details?id=" + AppConfig.packageName;
                    AppConfig.lastError = "market://details?id=" + AppConfig.packageName;
                    AppConfig.moreAppsUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";
                    continue;
                } else {
                    AppConfig.cacheDir = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + AppConfig.packageName;
                    str = "samsungapps://ProductDetail/" + AppConfig.packageName;
                }
                // Reached only from the Y and S branches, which both leave their link in str.
                AppConfig.lastError = str;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        Boolean response = (Boolean) result;
        SplashConfigCallback callback = (SplashConfigCallback) this.host;
        // throw null raises a NullPointerException; the later throw null checks behave the same
        // way.
        if (callback == null) {
            throw null;
        } else if (response) {
            // The "end" event is logged under the same s1 key that onPreExecute used for "start",
            // and only on success.
            callback.activity.adPreferences.logEvent("end", "s1");
            FavoriteDatabase favoriteDatabase = callback.activity.favoriteDatabase;
            if (favoriteDatabase == null) {
                throw null;
            }
            try {
                // Delete first so the about table holds only this run's row. Text values go
                // through escape, while the two booleans and interstitialClicks are appended as plain
                // text, such as true and 3. Values follow the column list one for one, so change
                // both together. A failed query is only printed and startup continues.
                favoriteDatabase.executeQuery("delete from about");
                favoriteDatabase.executeQuery("insert into about (name,logo,version,author,contact," +
                        "email,website,desc,developed,privacy, ad_pub, ad_banner," +
                        " ad_inter, isbanner, isinter, click) values ('" +
                        escape(AppConfig.currentItem.appName) + "','" + escape(AppConfig.currentItem.appLogo) + "','" +
                        escape(AppConfig.currentItem.appVersion) + "'" + ",'" +
                        escape(AppConfig.currentItem.appAuthor) + "','" + escape(AppConfig.currentItem.appContact) + "','" +
                        escape(AppConfig.currentItem.appEmail) + "'" + ",'" + escape(AppConfig.currentItem.appWebsite) +
                        "','" + escape(AppConfig.currentItem.appDescription) + "','" +
                        escape(AppConfig.currentItem.appDevelopedBy) + "'" +
                        ",'" + escape(AppConfig.currentItem.appPrivacyPolicy) + "','" +
                        "pub-0000000000000000" + "','" + escape(AppConfig.bannerAdUnitId) + "','"
                        + escape(AppConfig.interstitialAdUnitId) + "'" + ",'" +
                        AppConfig.bannerEnabled + "','" + AppConfig.interstitialEnabled +
                        "','" + AppConfig.interstitialClicks + "')");
            } catch (Exception e) {
                e.printStackTrace();
            }

            SplashActivity hostActivity = callback.activity;
            Context applicationContext = hostActivity.getApplicationContext();

            // Under the lock, the body runs only while d_4 and e are both false, and d_4 is set
            // before any work, so the body is not repeated for this object even if a later step
            // throws.
            dm2 mobileAds = dm2.c();
            Object lock = mobileAds.b_4;
            synchronized (lock) {
                if (!mobileAds.d_4 && !mobileAds.e) {
                    mobileAds.d_4 = true;
                    // This check comes after d_4 is set, so a null context throws
                    // IllegalArgumentException out of onPostExecute and leaves the flag set.
                    if (applicationContext == null) {
                        throw new IllegalArgumentException("Context cannot be null.");
                    }
                    try {
                        if (la.b == null) {
                            la.b = new la();
                        }
                        la.b.b(applicationContext, "ca-app-pub-0000000000000000~0000000000");
                        mobileAds.b(applicationContext);
                        mobileAds.c.Z0(new ua());
                        mobileAds.c.initialize();
                        uk2 service = mobileAds.c;
                        cm2 initListener = new cm2(mobileAds, applicationContext);
                        service.E7("ca-app-pub-0000000000000000~0000000000", new ObjectWrapper<>(initListener));
                        // The request configuration is passed on only when one of its two tags
                        // differs from -1; a RemoteException there is caught separately, so the
                        // rest of the block still runs.
                        if (mobileAds.g.tagForChildDirectedTreatment != -1 || mobileAds.g.tagForUnderAgeOfConsent != -1) {
                            RequestConfiguration requestConfiguration = mobileAds.g;
                            try {
                                mobileAds.c.D1(new zzaae(requestConfiguration));
                            } catch (RemoteException e) {
                                d.f.b.a.c.n.f_2.p2("Unable to set request configuration parcel.", e);
                            }
                        }
                        x.a(applicationContext);
                        m<Boolean> initFlag = x.y2;
                        if (!rj2.j.f.a(initFlag).booleanValue() && !mobileAds.a().endsWith("0")) {
                            d.f.b.a.c.n.f_2.K2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            mobileAds.h = new em2(mobileAds);
                        }
                    } catch (RemoteException e) {
                        d.f.b.a.c.n.f_2.v2("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }

            // AdColony gets the three aco ids parsed above, or the earlier AppConfig values where
            // the server sent empty ones.
            AdColony.configure(hostActivity, null, AppConfig.appKey, AppConfig.zoneId, AppConfig.secondZoneId);

            // equals is called on the literal, so a null adConsentStatus also takes the
            // personalized branch and stores "1".
            if ("NON_PERSONALIZED".equals(AppConfig.adConsentStatus)) {
                hostActivity.adPreferences.setPersonalizedAds("0");
            } else {
                hostActivity.adPreferences.setPersonalizedAds("1");
            }
            // The MoPub SdkConfiguration is built from AppConfig.flurryKey, which the parse fills
            // from mpub_banner_id.
            MoPub.initializeSdk(hostActivity, new SdkConfiguration.Builder(AppConfig.flurryKey).build(), new MoPubInitListener(hostActivity));
            MoPubConsentListener consentListener = new MoPubConsentListener(hostActivity);
            hostActivity.personalInfoManager = MoPub.getPersonalInformationManager();
            PersonalInfoManager personalInfoManager = hostActivity.personalInfoManager;
            // When MoPub returns no manager, no consent listener is subscribed and launch goes on.
            if (personalInfoManager != null) {
                personalInfoManager.subscribeConsentStatusChangeListener(consentListener);
            }
            if (callback.activity == null) {
                throw null;
            }
            // Each of the first six characters of buildCode sets one field; characters after index
            // 5 are ignored, and a shorter string leaves the later fields unchanged. For "101102",
            // isPremium, isSubscribed and isRated become true, isDownloading and isOffline become
            // false, and pageIndex 2 sets isFirstRun. isFirstRun is only ever set to true here,
            // and a non-digit at index 5 throws NumberFormatException, which is not caught.
            for (int i = 0; i < AppConfig.buildCode.length(); i++) {
                if (i == 0) {
                    AppConfig.isPremium = AppConfig.buildCode.substring(i, i + 1).equals("1");
                } else if (i == 1) {
                    AppConfig.isDownloading = AppConfig.buildCode.substring(i, i + 1).equals("1");
                } else if (i == 2) {
                    AppConfig.isSubscribed = AppConfig.buildCode.substring(i, i + 1).equals("1");
                } else if (i == 3) {
                    AppConfig.isRated = AppConfig.buildCode.substring(i, i + 1).equals("1");
                } else if (i == 4) {
                    AppConfig.isOffline = AppConfig.buildCode.substring(i, i + 1).equals("1");
                } else if (i == 5) {
                    AppConfig.pageIndex = Integer.parseInt(AppConfig.buildCode.substring(i, i + 1));
                    if (AppConfig.pageIndex > 0) {
                        AppConfig.isFirstRun = true;
                    }
                }
            }
            SplashActivity splashActivity = callback.activity;
            if (splashActivity == null) {
                throw null;
            }
            // The update check runs only when retryCount has reached adInterval from api_dont_upd;
            // with adInterval 3 and retryCount 2 the app goes straight to continueLaunch.
            if (AppConfig.retryCount >= AppConfig.adInterval) {
                String currentVersion = AppConfig.versionName;
                String latestVersion = AppConfig.userToken;
                // An empty or null server version skips the comparison and continues the launch.
                if (latestVersion != null && !latestVersion.isEmpty()) {
                    // The digit groups are compared one by one as numbers, a missing group as 0,
                    // so "1.9" < "1.10" and "v1.3" is 1.3; anything else between them, such as a
                    // dot or a dash, only separates them. An older installed version opens
                    // ActivityUpdated.
                    String[] v1 = currentVersion.replaceAll("^\\D+", "").split("\\D+");
                    String[] v2 = latestVersion.replaceAll("^\\D+", "").split("\\D+");
                    int order = 0;
                    for (int k = 0; order == 0 && k < Math.max(v1.length, v2.length); k++) {
                        // A digit group too long for a long makes parseLong throw
                        // NumberFormatException.
                        order = Long.compare(k < v1.length && !v1[k].isEmpty() ? Long.parseLong(v1[k]) : 0,
                                k < v2.length && !v2[k].isEmpty() ? Long.parseLong(v2[k]) : 0);
                    }
                    if (order < 0) {
                        // updateStarted is set to true only on this path, before the update screen
                        // opens and the splash finishes.
                        splashActivity.updateStarted = true;
                        splashActivity.startActivity(new Intent(splashActivity.getBaseContext(), ActivityUpdated.class));
                        splashActivity.finish();
                    } else {
                        splashActivity.continueLaunch();
                    }
                } else {
                    splashActivity.continueLaunch();
                }
            } else {
                splashActivity.continueLaunch();
            }
        } else {
            // The timestamp uses the device's default locale, 24-hour time and no seconds, and it
            // is appended to the dialog message in parentheses.
            String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
            // With retryCount 3, minorCode 1, patchCode 2, buildNumber 7 and versionName "1.0" this
            // gives "[A3.12.7:1.0]"; minorCode and patchCode have no separator between them.
            StringBuilder sb = new StringBuilder();
            sb.append("[A");
            sb.append(AppConfig.retryCount);
            sb.append(".");
            sb.append(AppConfig.minorCode);
            sb.append(AppConfig.patchCode);
            sb.append(".");
            sb.append(AppConfig.buildNumber);
            sb.append(":");
            sb.append(AppConfig.versionName);
            sb.append("]");
            String message = sb.toString();

            AdPreferences prefs = callback.activity.adPreferences;
            String title = "ERR01: " + callback.activity.getString(R.string.failed_server);
            String message2 = message + "\n" + callback.activity.getString(R.string.failed_server_msg) + " (" + date + ")";
            if (prefs == null) {
                throw null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(prefs.context, AlertDialog.THEME_HOLO_DARK);
            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // the close button with DialogCloseListener is the only way to dismiss it.
            builder.setCancelable(false);
            builder.setTitle(title);
            builder.setMessage(message2);
            builder.setPositiveButton(R.string.close, new DialogCloseListener(prefs));
            builder.create().show();
        }
        super.onPostExecute(response);
    }
}
