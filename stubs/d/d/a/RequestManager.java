// Stand-in for Glide's RequestManager.
package d.d.a;

public class RequestManager {

    /** load(url). */
    public h_2 k(String url) {
        return new h_2(url);
    }
}
