// Stand-in for Glide's BaseRequestOptions: placeholder() returns the request's own type.
package com.bumptech.glide.request;

public class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    public int placeholderRes;

    @SuppressWarnings("unchecked")
    public T placeholder(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return (T) this;
    }
}
