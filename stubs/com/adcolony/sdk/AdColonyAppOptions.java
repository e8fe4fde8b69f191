// Stand-in for AdColony's AdColonyAppOptions (plain, no real service).
package com.adcolony.sdk;

/**
 * App options for AdColony; none are used.
 */
public class AdColonyAppOptions {
}
