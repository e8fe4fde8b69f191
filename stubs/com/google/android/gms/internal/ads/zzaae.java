// Stand-in for Google Mobile Ads' request configuration parcel (plain, no real service).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * Wraps a request configuration for the ads service.
 */
public class zzaae {
    public final RequestConfiguration a;

    public zzaae(RequestConfiguration configuration) {
        this.a = configuration;
    }
}
