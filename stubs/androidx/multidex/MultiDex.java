// Stand-in for MultiDex: nothing to install on a single-dex build.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    /** No-op. */
    public static void install(Context context) {
    }
}
