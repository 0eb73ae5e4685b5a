/*
 * Replays one of two composable calls, chosen by mode: 0 calls MapComposeHelper.Content with
 * target as a qc.m_2 and handler as a pc.a_2; any other value calls
 * ImportProgressComposable.Content with target as an ImportProgressState and handler as an X0.h_2.
 */
package app.map.compose;

import com.dranenix.authenticator.ui.pairing.scanner.ImportProgressComposable;
import com.dranenix.authenticator.ui.pairing.scanner.ImportProgressState;

public final class PairingActionLambda implements pc.p_2 {
    public final int mode;
    public final Object target;
    public final Object handler;

    public PairingActionLambda(int i, int i2, Object obj, Object obj2) {
        this.mode = i2;
        this.target = obj;
        this.handler = obj2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int i = this.mode;
        L0.k_2 composer = (L0.k_2) obj;
        ((Integer) obj2).getClass();
        // The stored objects must match the types of the branch that mode selects, or the casts
        // throw ClassCastException.
        switch (i) {
            case 0:
                // Both branches pass E1.s_2.O(1), since this class captures no flags of its own.
                MapComposeHelper.Content((qc.m_2) this.target, (pc.a_2) this.handler, composer, E1.s_2.O(1));
                return cc.q_2.a;
            default:
                ImportProgressComposable.Content((ImportProgressState) this.target, (X0.h_2) this.handler, composer, E1.s_2.O(1));
                return cc.q_2.a;
        }
    }
}
