// Stand-in for AppCompatActivity (obfuscated b.b.k.j): a platform Activity whose Toolbar is its action bar.
package b.b.k;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens. The theme has no action bar, so each screen hands its Toolbar in
 * through E.
 */
public class j_2 extends Activity {

    private b.m.a.i_2 fragments;

    /**
     * Makes the toolbar this activity's action bar.
     */
    public void E(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The action bar, or null before E was called.
     */
    public a_2 A() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    /**
     * This activity's fragment manager, created on first use.
     */
    public b.m.a.i_2 v() {
        if (fragments == null) {
            fragments = new b.m.a.j_2(this);
        }
        return fragments;
    }
}
