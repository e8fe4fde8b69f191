// Stand-in for androidx FragmentManagerImpl.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Places fragments' views into containers of its activity and keeps the fragments shown.
 */
public class FragmentManagerImpl extends FragmentManager {
    public final Activity activity;
    /** The fragments currently placed, oldest first. */
    public final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManagerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void replace(ViewGroup container, Fragment fragment, String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).mContainer == container) {
                added.remove(i);
            }
        }
        container.removeAllViews();
        fragment.mHost = activity;
        fragment.mTag = tag;
        fragment.mContainer = container;
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.mView = view;
        if (view != null) {
            container.addView(view);
        }
        added.add(fragment);
    }
}
