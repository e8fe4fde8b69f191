// Stand-in for AppCompat's ActionBar: wraps the platform ActionBar.
package androidx.appcompat.app;

/**
 * The action bar of an AppCompatActivity.
 */
public class ActionBar {
    public final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    /**
     * Shows or hides the up arrow; a tap on it reaches onOptionsItemSelected as android.R.id.home.
     */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
