// Stand-in for Glide's BaseRequestOptions (the supertype whose placeholder() callers cast back to RequestBuilder).
package com.bumptech.glide.request;

public class BaseRequestOptions {
    public int placeholderRes;

    public BaseRequestOptions placeholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }
}
