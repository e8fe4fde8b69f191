// Stand-in for Google Play services' ObjectWrapper (plain, no real service).
package d.f.b.a.d;

/**
 * Wraps an object to hand it to a service.
 */
public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}
