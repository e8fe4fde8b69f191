// Stand-in for Google Mobile Ads' request configuration parcel (plain, no real service).
package com.google.android.gms.internal.ads;

import d.f.b.a.a.p;

/**
 * Wraps a request configuration for the ads service.
 */
public class zzaae {
    public final p a;

    public zzaae(p configuration) {
        this.a = configuration;
    }
}
