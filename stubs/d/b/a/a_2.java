// Stand-in for AdColony's AdColony class (plain, no real service).
package d.b.a;

import android.app.Activity;

/**
 * configure(activity, options, appId, zoneIds...): does nothing and reports success.
 */
public class a_2 {

    public static boolean c(Activity activity, k options, String appId, String... zoneIds) {
        return true;
    }
}
