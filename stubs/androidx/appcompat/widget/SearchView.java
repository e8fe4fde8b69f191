// Stand-in for AppCompat's SearchView: the platform SearchView with the obfuscated query listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Inflated as a menu item's action view, hence the (Context) constructor.
 */
public class SearchView extends android.widget.SearchView {

    /**
     * Query listener: a = text changed, b = query submitted; true when handled.
     */
    public interface m {
        boolean a(String newText);

        boolean b(String query);
    }

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQueryTextListener(final m listener) {
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return listener.b(query);
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return listener.a(newText);
            }
        });
    }
}
