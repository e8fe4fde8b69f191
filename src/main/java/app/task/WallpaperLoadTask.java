package app.task;

import android.os.AsyncTask;

import app.callback.GifListCallback;
import app.consent.AdPreferences;
import app.model.GifItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the wallpapers at params[0] and hands them to the callback, with success as the text
 * "true" or "false" (then the list is empty).
 */
public class WallpaperLoadTask extends AsyncTask {
    public GifListCallback callback;
    public ArrayList<GifItem> items = new ArrayList<>();

    public WallpaperLoadTask(GifListCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String result = AdPreferences.getStringFromUrl((String) params[0]);
        try {
            JSONArray jArray = new JSONObject(result).getJSONArray("HD_WALLPAPER");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);
                items.add(new GifItem(json.getString("pid"), json.getString("cid"), json.getString("cname"),
                        json.getString("img"), json.getString("img_thumb"), json.getString("views"),
                        json.getString("total_rate"), json.getString("avg_rate"),
                        json.getString("total_download"), json.getString("tags")));
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            // A null body, bad JSON or a missing key.
            e.printStackTrace();
            items.clear();
            return Boolean.FALSE;
        }
    }

    @Override
    public void onPostExecute(Object o) {
        callback.onLoaded(String.valueOf(o), items);
        callback.onComplete();
        super.onPostExecute(o);
    }
}
