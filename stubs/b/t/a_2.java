// Stand-in for MultiDex: nothing to install on a single-dex build.
package b.t;

import android.content.Context;

public class a_2 {

    /** MultiDex.install: no-op. */
    public static void f(Context context) {
    }
}
