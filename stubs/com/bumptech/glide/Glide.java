// Stand-in for Glide (the Glide class): with(context) gives a request manager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}
