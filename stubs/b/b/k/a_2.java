// Stand-in for AppCompat's ActionBar (obfuscated b.b.k.a): wraps the platform ActionBar.
package b.b.k;

import android.app.ActionBar;

/**
 * The action bar of a j_2 activity.
 */
public class a_2 {
    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /**
     * Sets the title.
     */
    public void q(CharSequence title) {
        bar.setTitle(title);
    }

    /**
     * Shows or hides the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
     */
    public void m(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
