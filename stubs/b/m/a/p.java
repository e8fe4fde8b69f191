// Stand-in for androidx FragmentTransaction (obfuscated b.m.a.p).
package b.m.a;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Collects operations with d and runs them on commit (c). Only op 2, replace, is used.
 */
public abstract class p {
    public static final int OP_REPLACE = 2;

    /** The transition (unused: changes are immediate). */
    public int f;
    public final ArrayList<Op> ops = new ArrayList<>();

    /**
     * Adds an operation on the container with this view id.
     */
    public void d(int containerViewId, Fragment fragment, String tag, int op) {
        ops.add(new Op(containerViewId, fragment, tag, op));
    }

    /**
     * Commits: runs the operations now.
     */
    public abstract void c();

    public static class Op {
        public final int containerViewId;
        public final Fragment fragment;
        public final String tag;
        public final int op;

        public Op(int containerViewId, Fragment fragment, String tag, int op) {
            this.containerViewId = containerViewId;
            this.fragment = fragment;
            this.tag = tag;
            this.op = op;
        }
    }
}
