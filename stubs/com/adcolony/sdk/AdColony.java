// Stand-in for AdColony's AdColony class (plain, no real service).
package com.adcolony.sdk;

import android.app.Activity;

/**
 * configure(activity, options, appId, zoneIds...): does nothing and reports success.
 */
public class AdColony {

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        return true;
    }
}
