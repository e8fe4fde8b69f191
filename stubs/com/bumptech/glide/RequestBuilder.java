// Stand-in for Glide's RequestBuilder: shows the placeholder, then downloads and decodes the URL into the view.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import stubimages.ImageFetcher;

public class RequestBuilder extends BaseRequestOptions<RequestBuilder> {
    public final String url;

    public RequestBuilder(String url) {
        this.url = url;
    }

    /** The full image is loaded anyway, so nothing changes. */
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return this;
    }

    public void into(ImageView view) {
        ImageFetcher.load(view, placeholderRes, url, null);
    }
}
