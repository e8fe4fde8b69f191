// Stand-in for Google Mobile Ads' MobileAds settings manager (plain, no real service).
package d.f.b.a.f.a;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * The process-wide ads settings: the lock and flags ConfigLoadTask checks, the service set by b(Context),
 * the request configuration and the init-status holder.
 */
public class dm2 {
    private static dm2 instance;

    public final Object b_4 = new Object();
    public boolean d_4;
    public boolean e;
    public uk2 c;
    public RequestConfiguration g = new RequestConfiguration();
    public em2 h;

    public static synchronized dm2 c() {
        if (instance == null) {
            instance = new dm2();
        }
        return instance;
    }

    /** Connects to the (stand-in) ads service. */
    public void b(Context context) {
        if (c == null) {
            c = new uk2();
        }
    }

    /** The SDK version. */
    public String a() {
        return "0.0.0";
    }
}
