// Stand-in for Google Mobile Ads' mediation adapter initializer (plain, no real service).
package d.f.b.a.f.a;

import android.content.Context;

/**
 * Started once with the app id; does nothing here.
 */
public class la {
    public static la b;

    public void b(Context context, String appId) {
    }
}
