/*
 * Acts as a one-argument function switched on kind. Kind 0 calls ac.e_2.a on an insetter with
 * false, a kind-1 SwitchFunction and 251. Kind 5 returns f_2.m called with the argument and 546.
 * Every other kind only casts its argument and returns cc.q_2.a.
 */
package app.extensions;

import app.database.SwitchFunction;

public final class WindowInsetsLambda implements pc.l_2 {

    public final int kind;

    public WindowInsetsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object p(Object arg0) {
        switch (kind) {
            case 0: {
                ac.e_2 $this$applyInsetter = (ac.e_2) arg0;
                ac.e_2.a($this$applyInsetter, false, new SwitchFunction(1), 251);
                return cc.q_2.a;
            }
            case 1:
                ((Integer) arg0).intValue();
                return cc.q_2.a;
            case 2: {
                String it = (String) arg0;
                return cc.q_2.a;
            }
            case 3: {
                b.t_2 $this$addCallback = (b.t_2) arg0;
                return cc.q_2.a;
            }
            case 4: {
                String it = (String) arg0;
                return cc.q_2.a;
            }
            case 5:
                return androidx.compose.foundation.layout.f_2.m((X0.h_2) arg0, 546);
            // Unboxing the Boolean makes a null argument throw NullPointerException before
            // cc.q_2.a is returned.
            default:
                ((Boolean) arg0).booleanValue();
                return cc.q_2.a;
        }
    }
}
