// Stand-in for Picasso's RequestCreator: shows the placeholder, then downloads and decodes the URL into the view.
package com.squareup.picasso;

import android.widget.ImageView;

import stubimages.ImageFetcher;

public class RequestCreator {
    public final String url;
    public int placeholderRes;

    public RequestCreator(String url) {
        this.url = url;
    }

    /** Nothing is cached here, so nothing changes. */
    public RequestCreator memoryPolicy(MemoryPolicy policy) {
        return this;
    }

    public RequestCreator placeholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /** callback may be null. */
    public void into(ImageView view, ImageFetcher.Callback callback) {
        ImageFetcher.load(view, placeholderRes, url, callback);
    }
}
