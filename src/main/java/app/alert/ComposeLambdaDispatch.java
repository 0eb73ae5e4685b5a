/*
 * Wraps one of two composable calls as a pc.p_2. classId 0 renders a PairingState with its
 * PairingDialogState, and any other classId draws the lockout screen with an X0.h_2. f$0 and f$1
 * are cast to whatever the chosen branch needs, so the caller must pair classId with matching
 * objects.
 */
package app.alert;

import pairing.account.PairingDialogState;

import com.dranenix.authenticator.ui.authentication.lockout.AppLockLockoutState;
import com.dranenix.authenticator.ui.authentication.lockout.LockoutScreenKt;

public final class ComposeLambdaDispatch implements pc.p_2 {
    public final int classId;
    public final Object f$0;
    public final Object f$1;

    public ComposeLambdaDispatch(int changed, int classId, Object obj, Object obj2) {
        this.classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                L0.k_2 composerImpl = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                // The flag values are fixed per branch, E1.s_2.O(1) here and E1.s_2.O(49) below,
                // and do not depend on any constructor argument.
                int iUpdateChangedFlags = E1.s_2.O(1);
                PairingDialogs.renderPairingState((PairingState) this.f$0, (PairingDialogState) this.f$1, composerImpl, iUpdateChangedFlags);
                return cc.q_2.a;
            default:
                L0.k_2 composerImpl2 = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = E1.s_2.O(49);
                // In this branch f$1 must be an X0.h_2; a PairingDialogState here would throw
                // ClassCastException.
                LockoutScreenKt.LockoutScreen((AppLockLockoutState) this.f$0, (X0.h_2) this.f$1, composerImpl2, iUpdateChangedFlags2);
                return cc.q_2.a;
        }
    }
}
