// Stand-in for Google Mobile Ads' logger (writes to android.util.Log).
package d.f.b.a.c.n;

import android.util.Log;

/**
 * Error, warning and info logging for the ads stand-ins.
 */
public class f_2 {
    private static final String TAG = "Ads";

    public static void p2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void K2(String message) {
        Log.w(TAG, message);
    }

    public static void v2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
