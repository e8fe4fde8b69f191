// Stand-in for Picasso (the Picasso class): get() singleton, load(url).
package com.squareup.picasso;

public class Picasso {
    private static Picasso instance;

    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
