// Stand-in for Google Mobile Ads' client singletons holder (plain, no real service).
package d.f.b.a.f.a;

/**
 * Holds the flag reader f, as rj2.j.f.a(flag).
 */
public class rj2 {
    public static rj2 j = new rj2();

    public final Flags f = new Flags();

    /** Reads a flag's value. */
    public static class Flags {
        public <T> T a(m<T> flag) {
            return flag.a;
        }
    }
}
