package app.ui.main.screens;

import android.os.Build;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

import app.callback.ItemClickListener;
import app.callback.PageLoadCallback;
import app.consent.AdPreferences;
import app.consent.AppConfig;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;

/**
 * What the grid fragments share: fragment_grid's views, the AdPreferences whose openItem counts
 * their clicks and calls loadPage with "items", and showing a loaded list.
 */
public abstract class GridFragment extends Fragment implements PageLoadCallback {
    public AdPreferences adManager;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;

    /**
     * Clicks go through openItem, which may show an interstitial before it calls loadPage.
     */
    public ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position) {
            adManager.openItem(position, "items", 3, AppConfig.isDownloading);
        }
    };

    /**
     * Finds fragment_grid's views under root and gives the grid AppConfig.gridColumns columns,
     * which must be at least 1.
     */
    public void initGrid(View root) {
        adManager = new AdPreferences(getActivity(), this);
        recyclerView = root.findViewById(R.id.rv_grid);
        progressBar = root.findViewById(R.id.pb_grid);
        emptyView = root.findViewById(R.id.tv_empty_grid);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), AppConfig.gridColumns));
    }

    /**
     * Sets adapter behind the entry animation and hides the spinner. With no items the empty view
     * shows instead of the grid.
     */
    public void showAdapter(RecyclerView.Adapter adapter, int itemCount) {
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        animationAdapter.isFirstOnly = true;
        animationAdapter.duration = 500;
        animationAdapter.interpolator = new OvershootInterpolator(0.9f);
        recyclerView.setAdapter(animationAdapter);
        progressBar.setVisibility(View.INVISIBLE);
        if (itemCount == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onComplete() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AppConfig.adsRemoved = getActivity().isInMultiWindowMode();
        }
    }
}
