// Stand-in for Google Mobile Ads' initialization status holder (plain, no real service).
package d.f.b.a.f.a;

/**
 * The init status used when initialization is unavailable for a session.
 */
public class em2 {
    public final dm2 a;

    public em2(dm2 settings) {
        this.a = settings;
    }
}
