package app.ui.main.screens;

import android.view.View;

import app.callback.GifListCallback;
import app.model.GifItem;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SearchWallActivity;

import java.util.ArrayList;

/**
 * SearchWallActivity's WallpaperLoadTask callback: adds the found wallpapers to its list, shows
 * them (or the empty view) and hides the spinner.
 */
public class WallLoadListener implements GifListCallback {
    public SearchWallActivity activity;

    public WallLoadListener(SearchWallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(String success, ArrayList<GifItem> items) {
        activity.wallList.addAll(items);
        activity.setupAdapter();
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onComplete() {
    }
}
