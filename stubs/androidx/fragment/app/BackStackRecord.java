// Stand-in for androidx BackStackRecord: the transaction of a FragmentManagerImpl.
package androidx.fragment.app;

import android.view.ViewGroup;

public class BackStackRecord extends FragmentTransaction {
    public final FragmentManagerImpl manager;

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    /**
     * Replaces each operation's container content, found in the manager's activity.
     */
    @Override
    public void commit() {
        for (Op op : ops) {
            if (op.op == OP_REPLACE) {
                ViewGroup container = manager.activity.findViewById(op.containerViewId);
                if (container == null) {
                    throw new IllegalArgumentException("No view found for id 0x"
                            + Integer.toHexString(op.containerViewId));
                }
                manager.replace(container, op.fragment, op.tag);
            }
        }
        ops.clear();
    }
}
