// Stand-in for Google Mobile Ads' feature flags (plain, no real service).
package d.f.b.a.f.a;

import android.content.Context;

/**
 * The flags ConfigLoadTask reads. y2 = "initialization functionality available", on.
 */
public class x {
    public static m<Boolean> y2 = new m<>(Boolean.TRUE);

    /** Loads the flags; they are fixed here. */
    public static void a(Context context) {
    }
}
