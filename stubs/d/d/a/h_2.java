// Stand-in for Glide's RequestBuilder: shows the placeholder, then downloads and decodes the URL into the view.
package d.d.a;

import android.widget.ImageView;

import stubimages.ImageFetcher;

public class h_2 extends BaseRequestOptions {
    public final String url;

    public h_2(String url) {
        this.url = url;
    }

    /** thumbnail(sizeMultiplier): the full image is loaded anyway, so nothing changes. */
    public h_2 z(float sizeMultiplier) {
        return this;
    }

    /** into(view). */
    public void w(ImageView view) {
        ImageFetcher.load(view, placeholderRes, url, null);
    }
}
