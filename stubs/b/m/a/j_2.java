// Stand-in for androidx FragmentManagerImpl (obfuscated b.m.a.j).
package b.m.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Places fragments' views into containers of its activity and keeps the fragments shown.
 */
public class j_2 extends i_2 {
    public final Activity activity;
    /** The fragments currently placed, oldest first. */
    public final ArrayList<Fragment> added = new ArrayList<>();

    public j_2(Activity activity) {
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
