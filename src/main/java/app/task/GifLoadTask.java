package app.task;

import android.os.AsyncTask;

import app.callback.CategoryListCallback;
import app.consent.AdPreferences;
import app.model.Category;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the GIFs or categories at params[0] and hands them to the callback, with success as the
 * text "true" or "false" (then the list is empty).
 */
public class GifLoadTask extends AsyncTask {
    public CategoryListCallback callback;
    public ArrayList<Category> items = new ArrayList<>();

    public GifLoadTask(CategoryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String result = AdPreferences.getStringFromUrl((String) params[0]);
        try {
            JSONArray jArray = new JSONObject(result).getJSONArray("HD_WALLPAPER");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject json = jArray.getJSONObject(i);
                items.add(new Category(json.getString("cid"), json.getString("cname"), json.getString("img")));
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
