// Stand-in for Google Mobile Ads' initialization listener (plain, no real service).
package d.f.b.a.f.a;

import android.content.Context;

/**
 * The init listener ConfigLoadTask hands to the ads service; never called back here.
 */
public class cm2 {
    public final dm2 a;
    public final Context b;

    public cm2(dm2 settings, Context context) {
        this.a = settings;
        this.b = context;
    }
}
