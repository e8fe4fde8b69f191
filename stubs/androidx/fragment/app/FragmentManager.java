// Stand-in for androidx FragmentManager.
package androidx.fragment.app;

import android.view.ViewGroup;

/**
 * An activity's fragment manager; FragmentManagerImpl is the implementation.
 */
public abstract class FragmentManager {

    /**
     * Makes the fragment the only content of the container.
     */
    public abstract void replace(ViewGroup container, Fragment fragment, String tag);
}
