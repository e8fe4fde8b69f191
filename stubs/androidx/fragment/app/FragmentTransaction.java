// Stand-in for androidx FragmentTransaction.
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Collects operations with doAddOp and runs them on commit. Only OP_REPLACE is used.
 */
public abstract class FragmentTransaction {
    public static final int OP_REPLACE = 2;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;

    /** The transition (unused: changes are immediate). */
    public int mTransition;
    public final ArrayList<Op> ops = new ArrayList<>();

    /**
     * Adds an operation on the container with this view id.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int op) {
        ops.add(new Op(containerViewId, fragment, tag, op));
    }

    /**
     * Runs the operations now.
     */
    public abstract void commit();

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
