/*
 * Acts as a one-argument function whose behavior is chosen by kind. Kind 2 negates an integer, and
 * the default kind tests whether a folder has items. The remaining kinds act on their argument or
 * only cast it, then return the shared value cc.q_2.a.
 */
package app.extensions;

import C1.A_2;
import C1.B_2;
import C1.y_2;

import app.folders2.FolderWithAccounts;

import java.util.Collection;

public final class FolderCheckLambda implements pc.l_2 {

    public final int kind;

    public FolderCheckLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object p(Object value) {
        switch (kind) {
            case 0: {
                ac.d_2 $this$type = (ac.d_2) value;
                $this$type.a();
                return cc.q_2.a;
            }
            case 1: {
                ((Integer) value).intValue();
                return cc.q_2.a;
            }
            case 2:
                // Plain negation, so 4 gives -4, while Integer.MIN_VALUE overflows and comes back
                // unchanged.
                return -((Integer) value).intValue();
            case 3: {
                ((Boolean) value).booleanValue();
                return cc.q_2.a;
            }
            case 4: {
                B_2 semantics = (B_2) value;
                // properties and property are read but never used. Only the d call, with key
                // u_2.a_5 and TRUE, changes the semantics object.
                xc.h_2<Object>[] properties = y_2.a;
                A_2 key = C1.u_2.a_5;
                xc.h_2<Object> property = y_2.a[0];
                semantics.d(key, Boolean.TRUE);
                return cc.q_2.a;
            }
            default: {
                FolderWithAccounts it = (FolderWithAccounts) value;
                // XOR with true negates isEmpty, so a folder with any items gives true and an
                // empty one gives false.
                return ((Collection) it.items).isEmpty() ^ true;
            }
        }
    }
}
