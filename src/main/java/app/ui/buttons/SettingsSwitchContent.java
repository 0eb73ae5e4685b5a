/*
 * Captures the arguments of ButtonVariantsKt.ButtonWithBorder, including an n0.s_2 value held in
 * the colors field. l replays the call with the supplied composer and returns cc.q_2.a afterwards.
 */
package app.ui.buttons;

import E0.n0_2;

import e1.Q_2;

import s0.P_2;

public final class SettingsSwitchContent implements pc.p_2 {
    public final pc.a_2 onClick;
    public final X0.h_2 modifierState;
    public final boolean enabled;
    public final ChallengeDialogState icon;
    public final Q_2 shape;
    public final n0.s_2 colors;
    public final n0_2 typography;
    public final P_2 content;
    public final String subtitle;
    public final T0.a_2 leading;
    public final int changedFlags;
    public final int changedFlags3;

    /**
     * The final int, named defaultFlags here, is stored in changedFlags3 and becomes the second
     * flags argument of ButtonWithBorder.
     */
    public SettingsSwitchContent(pc.a_2 onClick, X0.h_2 modifierState, boolean enabled, ChallengeDialogState icon, Q_2 shape, n0.s_2 colors, n0_2 typography, P_2 content, String subtitle, T0.a_2 leading, int changedFlags, int defaultFlags) {
        this.onClick = onClick;
        this.modifierState = modifierState;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.content = content;
        this.subtitle = subtitle;
        this.leading = leading;
        this.changedFlags = changedFlags;
        this.changedFlags3 = defaultFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // The first flags value gets bit 0 forced, so a stored 8 becomes O(9); the second goes
        // through E1.s_2.O without that bit, so 8 stays O(8).
        int safeChanged = E1.s_2.O(changedFlags | 1);
        int savedChangedFlags = changedFlags3;
        int safeChanged2 = E1.s_2.O(savedChangedFlags);
        T0.a_2 leading = this.leading;
        ButtonVariantsKt.ButtonWithBorder(this.onClick, this.modifierState, this.enabled, this.icon, this.shape, this.colors, this.typography, this.content, this.subtitle, leading, composer, safeChanged, safeChanged2);
        return cc.q_2.a;
    }
}
