// Stand-in for androidx GravityCompat: the relative start gravity.
package androidx.core.view;

public final class GravityCompat {
    /** Same as android.view.Gravity.START. */
    public static final int START = 8388611;
}
