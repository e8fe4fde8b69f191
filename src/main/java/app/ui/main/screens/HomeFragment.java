package app.ui.main.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.MainActivity;
import com.CalbeRio.English.Gifs.Goodnight_Sweetdreams.R;

/**
 * The tablet start page: entries for the GIFs, the wallpapers and the categories, each handled
 * like the drawer item of that id.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.home_gifs).setOnClickListener(new NavigationClick(R.id.nav_gif));
        view.findViewById(R.id.home_wallpapers).setOnClickListener(new NavigationClick(R.id.nav_Latest));
        // The only way to the categories: the drawer hides nav_category.
        view.findViewById(R.id.home_categories).setOnClickListener(new NavigationClick(R.id.nav_category));
        return view;
    }

    /**
     * Passes one drawer item id to MainActivity.handleNavigationItem.
     */
    public class NavigationClick implements View.OnClickListener {
        public int itemId;

        public NavigationClick(int itemId) {
            this.itemId = itemId;
        }

        @Override
        public void onClick(View view) {
            MainActivity.handleNavigationItem((MainActivity) getActivity(), itemId);
        }
    }
}
