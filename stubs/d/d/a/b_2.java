// Stand-in for Glide (the Glide class): with(context) gives a request manager.
package d.d.a;

import android.content.Context;

public class b_2 {

    /** Glide.with(context). */
    public static RequestManager d(Context context) {
        return new RequestManager();
    }
}
