// Stand-in for Google Mobile Ads' RequestConfiguration (plain, no real service).
package com.google.android.gms.ads;

/**
 * Request configuration; -1 means "not set" for both values.
 */
public class RequestConfiguration {
    public int tagForChildDirectedTreatment = -1;
    public int tagForUnderAgeOfConsent = -1;
}
