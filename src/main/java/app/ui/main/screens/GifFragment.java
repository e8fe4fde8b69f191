package app.ui.main.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

import app.callback.CategoryListCallback;
import app.consent.AppConfig;
import app.model.Category;
import app.task.GifLoadTask;
import app.wallpaper.GifAdapter;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.GIFsDetailsActivity;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.SearchGIFActivity;

import java.util.ArrayList;

/**
 * All GIFs in a grid under a search box. A search opens SearchGIFActivity; a click opens
 * GIFsDetailsActivity.
 */
public class GifFragment extends GridFragment {
    public ArrayList<Category> gifList = new ArrayList<>();

    /**
     * Text changes are not consumed; a submitted query goes to SearchGIFActivity through
     * AppConfig.pendingQuery.
     */
    public SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppConfig.pendingQuery = query;
            startActivity(new Intent(getActivity(), SearchGIFActivity.class));
            return true;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gif, container, false);
        SearchView searchView = view.findViewById(R.id.search_gif);
        searchView.setOnQueryTextListener(searchListener);
        initGrid(view);
        if (adManager.hasConnection()) {
            new GifLoadTask(new CategoryListCallback() {
                @Override
                public void onLoaded(String success, ArrayList<Category> items) {
                    gifList.addAll(items);
                    setupAdapter();
                }

                @Override
                public void onComplete() {
                }
            }).execute(AppConfig.gifListUrl);
        } else {
            // Offline the still-empty list shows the empty view.
            setupAdapter();
        }
        return view;
    }

    public void setupAdapter() {
        showAdapter(new GifAdapter(getActivity(), gifList, itemClickListener), gifList.size());
    }

    /**
     * "items" opens the details as SearchGIFActivity.openDetails does: categoryItems is refilled
     * with this list, so "pos" indexes the same order.
     */
    @Override
    public void loadPage(int position, String location) {
        if (location.equals("items")) {
            Intent intent = new Intent(getActivity(), GIFsDetailsActivity.class);
            intent.putExtra("pos", position);
            AppConfig.categoryItems.clear();
            AppConfig.categoryItems.addAll(gifList);
            startActivity(intent);
        }
    }
}
