// Stand-in for androidx FragmentManager (obfuscated b.m.a.i).
package b.m.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * An activity's fragment manager; j_2 is the implementation.
 */
public abstract class i_2 {

    /**
     * Makes the fragment the only content of the container.
     */
    public abstract void replace(ViewGroup container, Fragment fragment, String tag);
}
