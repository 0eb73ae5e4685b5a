/*
 * Stores the arguments of ButtonVariantsKt.ButtonWithSize and replays that call from l with
 * whatever composer it receives, returning cc.q_2.a. Each of the three flag ints takes a different
 * route into that call.
 */
package app.ui.buttons;

import E0.n0_2;

import e1.Q_2;

import s0.P_2;

public final class SettingsListContent implements pc.p_2 {
    public final pc.a_2 onClick;
    public final X0.h_2 modifierState;
    public final boolean enabled;
    public final ChallengeDialogState icon;
    public final Q_2 shape;
    public final n0_2 colors;
    public final P_2 typography;
    public final T0.a_2 trailing;
    public final String subtitle;
    public final T0.a_2 leading;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Each parameter goes to the field of the same name, and all fields are final, so every l call
     * passes the same captured arguments.
     */
    public SettingsListContent(pc.a_2 onClick, X0.h_2 modifierState, boolean enabled, ChallengeDialogState icon, Q_2 shape, n0_2 colors, P_2 typography, T0.a_2 trailing, String subtitle, T0.a_2 leading, int changedFlags, int changedFlags2, int changedFlags3) {
        this.onClick = onClick;
        this.modifierState = modifierState;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.trailing = trailing;
        this.subtitle = subtitle;
        this.leading = leading;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        int savedChangedFlags1 = changedFlags;
        // Only the first flags value gets bit 0 set before E1.s_2.O; a stored changedFlags of 0
        // reaches the call as O(1).
        int safeChanged1 = E1.s_2.O(savedChangedFlags1 | 1);
        int savedChangedFlags2 = changedFlags2;
        // The second value passes through E1.s_2.O unmodified, so 16 becomes O(16); the third is
        // handed over exactly as stored, without any O call.
        int safeChanged2 = E1.s_2.O(savedChangedFlags2);
        T0.a_2 leading = this.leading;
        int savedChangedFlags3 = changedFlags3;
        int safeChanged3 = savedChangedFlags3;
        ButtonVariantsKt.ButtonWithSize(this.onClick, this.modifierState, this.enabled, this.icon, this.shape, this.colors, this.typography, this.trailing, this.subtitle, leading, composer, safeChanged1, safeChanged2, safeChanged3);
        return cc.q_2.a;
    }
}
