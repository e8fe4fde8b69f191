// Stand-in for Google Mobile Ads' RequestConfiguration (plain, no real service).
package d.f.b.a.a;

/**
 * Request configuration; -1 means "not set" for both values.
 */
public class p {
    public int a = -1;
    public int b = -1;
}
