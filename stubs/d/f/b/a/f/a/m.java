// Stand-in for Google Mobile Ads' feature flag (plain, no real service).
package d.f.b.a.f.a;

/**
 * One flag with its value.
 */
public class m<T> {
    public final T a;

    public m(T value) {
        this.a = value;
    }
}
