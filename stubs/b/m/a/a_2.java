// Stand-in for androidx BackStackRecord (obfuscated b.m.a.a): the transaction of a j_2 manager.
package b.m.a;

import android.view.ViewGroup;

public class a_2 extends p {
    public final j_2 manager;

    public a_2(j_2 manager) {
        this.manager = manager;
    }

    /**
     * Replaces each operation's container content, found in the manager's activity.
     */
    @Override
    public void c() {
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
