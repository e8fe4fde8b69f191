// Stand-in for Google Mobile Ads' adapter creator (plain, no real service).
package d.f.b.a.f.a;

/**
 * Handed to the ads service by ConfigLoadTask; carries nothing.
 */
public class ua {
}
