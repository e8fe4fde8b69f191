// Stand-in for AppCompatActivity: a platform Activity whose Toolbar is its action bar.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

/**
 * Base of the app's screens. The theme has no action bar, so each screen hands its Toolbar in
 * through setSupportActionBar.
 */
public class AppCompatActivity extends Activity {

    private FragmentManager fragments;

    /**
     * Makes the toolbar this activity's action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The action bar, or null before setSupportActionBar was called.
     */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    /**
     * This activity's fragment manager, created on first use.
     */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentManagerImpl(this);
        }
        return fragments;
    }
}
