package app.ui.wallpaper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.callback.GifListCallback;
import app.consent.AppConfig;
import app.model.GifItem;
import app.task.WallpaperLoadTask;
import app.ui.main.screens.GridFragment;
import app.wallpaper.WallpaperAdapter;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.WallPaperDetailsActivity;

import java.util.ArrayList;

/**
 * One page of WallpaperActivity: argument "pos" 0, 1 or 2 lists the latest, the most viewed or
 * the top rated wallpapers; a click opens WallPaperDetailsActivity.
 */
public class WallpaperFragment extends GridFragment {
    public ArrayList<GifItem> wallList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid, container, false);
        initGrid(view);
        if (adManager.hasConnection()) {
            String[] urls = {AppConfig.latestUrl, AppConfig.mostViewedUrl, AppConfig.topRatedUrl};
            new WallpaperLoadTask(new GifListCallback() {
                @Override
                public void onLoaded(String success, ArrayList<GifItem> items) {
                    wallList.addAll(items);
                    setupAdapter();
                }

                @Override
                public void onComplete() {
                }
            }).execute(urls[getArguments().getInt("pos")]);
        } else {
            // Offline the still-empty list shows the empty view.
            setupAdapter();
        }
        return view;
    }

    public void setupAdapter() {
        showAdapter(new WallpaperAdapter(getActivity(), wallList, itemClickListener), wallList.size());
    }

    /**
     * "items" opens the details as SearchWallActivity does: gifItems is refilled with this list,
     * so "pos" indexes the same order.
     */
    @Override
    public void loadPage(int position, String location) {
        if (location.equals("items")) {
            Intent intent = new Intent(getActivity(), WallPaperDetailsActivity.class);
            intent.putExtra("pos", position);
            AppConfig.gifItems.clear();
            AppConfig.gifItems.addAll(wallList);
            startActivity(intent);
        }
    }
}
