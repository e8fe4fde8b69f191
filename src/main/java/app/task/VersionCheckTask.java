/*
 * Fetches a URL in the background and passes a rating from its JSON to a DownloadProgressListener.
 * onPreExecute calls onStart on the main thread, doInBackground stores the rating in a field, and
 * onPostExecute hands the success text, an empty string and that rating to onEnd.
 */
package app.task;

import android.os.AsyncTask;

import app.callback.DownloadProgressListener;
import app.consent.AdPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches params[0] and reports total_rate to the callback, with success passed to onEnd as the text
 * "true" or "false".
 */
public class VersionCheckTask extends AsyncTask {
    public String rating = "0";
    public DownloadProgressListener callback;

    @Override
    public void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    public Object doInBackground(Object[] params) {
        String result = AdPreferences.getStringFromUrl((String) params[0]);
        try {
            JSONArray jArray = new JSONObject(result).getJSONArray("HD_WALLPAPER");
            for (int i = 0; i < jArray.length(); i++) {
                // Each entry overwrites rating, so the last one wins; an empty array keeps "0" and
                // still returns TRUE.
                rating = jArray.getJSONObject(i).getString("total_rate");
            }
            return Boolean.TRUE;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Boolean.FALSE;
    }

    @Override
    public void onPostExecute(Object o) {
        Boolean success = (Boolean) o;
        // rating is parsed here on the main thread, so "4.5" gives 4.5f; a non-numeric total_rate
        // throws NumberFormatException at this point.
        this.callback.onEnd(String.valueOf(success), "", Float.parseFloat(rating));
        super.onPostExecute(success);
    }

    public VersionCheckTask(DownloadProgressListener callback) {
        this.callback = callback;
    }
}
