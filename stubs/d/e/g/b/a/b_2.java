// Stand-in for Fresco: the app loads its images without it.
package d.e.g.b.a;

import android.content.Context;

public class b_2 {

    /** Fresco.initialize: no-op. */
    public static void a(Context context) {
    }
}
