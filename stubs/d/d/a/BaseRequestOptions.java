// Stand-in for Glide's BaseRequestOptions (the supertype whose placeholder() callers cast back to h_2).
package d.d.a;

public class BaseRequestOptions {
    public int placeholderRes;

    /** placeholder(resId). */
    public BaseRequestOptions i(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }
}
