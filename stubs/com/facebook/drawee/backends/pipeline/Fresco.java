// Stand-in for Fresco: the app loads its images without it.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    /** No-op. */
    public static void initialize(Context context) {
    }
}
