package app.ui.main.screens;

import android.view.View;

import app.callback.CategoryListCallback;
import app.model.Category;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SearchGIFActivity;

import java.util.ArrayList;

/**
 * SearchGIFActivity's GifLoadTask callback: adds the found GIFs to its list, shows them (or the
 * empty view) and hides the spinner.
 */
public class GifLoadListener implements CategoryListCallback {
    public SearchGIFActivity activity;

    public GifLoadListener(SearchGIFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(String success, ArrayList<Category> items) {
        activity.gifList.addAll(items);
        activity.setupAdapter();
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
