// Stand-in for Picasso's RequestCreator: shows the placeholder, then downloads and decodes the URL into the view.
package d.m.a;

import android.widget.ImageView;

import stubimages.ImageFetcher;

public class z {
    public final String url;
    public int placeholderRes;

    public z(String url) {
        this.url = url;
    }

    /** memoryPolicy(policy): nothing is cached here, so nothing changes. */
    public z e(s policy) {
        return this;
    }

    /** placeholder(resId). */
    public z f(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    /** into(view, callback); callback may be null. */
    public void d(ImageView view, ImageFetcher.Callback callback) {
        ImageFetcher.load(view, placeholderRes, url, callback);
    }
}
