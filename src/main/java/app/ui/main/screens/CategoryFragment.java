/*
 * Builds the category grid in onCreateView. When online it runs GifLoadTask on categoryListUrl and
 * builds the adapter once results arrive; offline it builds the adapter at once on the empty list.
 * Clicks come back to loadPage with location "items", which passes the chosen category's id and
 * name to the wallpapers screen.
 */
package app.ui.main.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.CategoryListCallback;
import app.consent.AppConfig;
import app.model.Category;
import app.task.GifLoadTask;
import app.wallpaper.GifAdapter;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.WallpaperByCatActivity;

import java.util.ArrayList;

/**
 * The wallpaper categories in a grid; a click opens that category's wallpapers.
 */
public class CategoryFragment extends GridFragment {
    /**
     * Positions that come back in loadPage index into this list, so it must match what the adapter
     * shows.
     */
    public ArrayList<Category> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        initGrid(view);
        if (adManager.hasConnection()) {
            new GifLoadTask(new CategoryListCallback() {
                @Override
                public void onLoaded(String success, ArrayList<Category> items) {
                    // On failure items is empty, so the adapter is still built and the grid shows
                    // nothing to pick.
                    categories.addAll(items);
                    setupAdapter();
                }

                @Override
                public void onComplete() {
                }
            }).execute(AppConfig.categoryListUrl);
        } else {
            // Offline the still-empty list shows the empty view.
            setupAdapter();
        }
        return view;
    }

    public void setupAdapter() {
        showAdapter(new GifAdapter(getActivity(), categories, itemClickListener), categories.size());
    }

    @Override
    public void loadPage(int position, String location) {
        // Only "items" opens a screen; any other location is ignored.
        if (location.equals("items")) {
            Intent intent = new Intent(getActivity(), WallpaperByCatActivity.class);
            // position must lie within categories, or get throws IndexOutOfBoundsException.
            intent.putExtra("cid", categories.get(position).id);
            intent.putExtra("cname", categories.get(position).name);
            startActivity(intent);
        }
    }
}
