/*
 * Replays DialogComposable.Content on the composer passed to l(), with id, type, content,
 * onDismiss and index passed exactly as captured. The second argument of l() is only cast to
 * Integer. changedFlags has its lowest bit set before E1.s_2.O, so 0 becomes 1 and 6 becomes 7.
 */
package app.ui.dialog2;

import E1.s_2;
import L0.k_2;
import X0.h_2;
import cc.q_2;
import pc.l_2;
import pc.p_2;

public final class DialogCallLambda implements p_2 {
    public final int id;
    public final h_2.a_2 type;
    public final l_2 content;
    public final pc.a_2 onDismiss;
    public final int changedFlags;
    public final int index;

    public DialogCallLambda(int id, h_2.a_2 type, l_2 content, pc.a_2 onDismiss, int changedFlags, int index) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        DialogComposable.Content(id, type, content, onDismiss, composer, s_2.O(changedFlags | 1), index);
        return q_2.a;
    }
}
