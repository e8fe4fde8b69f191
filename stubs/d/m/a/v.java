// Stand-in for Picasso (the Picasso class): get() singleton, load(url).
package d.m.a;

public class v {
    private static v instance;

    /** Picasso.get(). */
    public static synchronized v d() {
        if (instance == null) {
            instance = new v();
        }
        return instance;
    }

    /** load(url). */
    public z e(String url) {
        return new z(url);
    }
}
