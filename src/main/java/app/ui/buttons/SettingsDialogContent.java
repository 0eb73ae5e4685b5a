/*
 * Holds the arguments of ButtonVariantsKt.ButtonWithShape and replays that call from l with the
 * given composer, returning cc.q_2.a. Three flag ints follow the composer in that call, and each
 * is prepared differently, so it matters which field each constructor int lands in.
 */
package app.ui.buttons;

import E0.n0_2;

import e1.Q_2;

import s0.P_2;

public final class SettingsDialogContent implements pc.p_2 {
    public final pc.a_2 onClick;
    public final X0.h_2 modifierState;
    public final boolean enabled;
    public final ChallengeDialogState icon;
    public final aa.a_2 shape;
    public final Q_2 colors;
    public final n0_2 typography;
    public final P_2 content;
    public final T0.a_2 trailing;
    public final String subtitle;
    public final T0.a_2 leading;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * The last three ints land in changedFlags, changedFlags2 and changedFlags3 in that order; the
     * third goes there even though its parameter is named defaultFlags.
     */
    public SettingsDialogContent(pc.a_2 onClick, X0.h_2 modifierState, boolean enabled, ChallengeDialogState icon, aa.a_2 shape, Q_2 colors, n0_2 typography, P_2 content, T0.a_2 trailing, String subtitle, T0.a_2 leading, int changedFlags, int changedFlags2, int defaultFlags) {
        this.onClick = onClick;
        this.modifierState = modifierState;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.content = content;
        this.trailing = trailing;
        this.subtitle = subtitle;
        this.leading = leading;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = defaultFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // For the first int, bit 0 is forced on before E1.s_2.O, so a stored 10 becomes O(11).
        int safeChanged = E1.s_2.O(changedFlags | 1);
        int savedChangedFlags = changedFlags2;
        // The second int goes through E1.s_2.O as it is, so 10 stays O(10); the third int is
        // passed raw, with no O call at all.
        int safeChanged2 = E1.s_2.O(savedChangedFlags);
        T0.a_2 leading = this.leading;
        int savedChangedFlags2 = changedFlags3;
        ButtonVariantsKt.ButtonWithShape(this.onClick, this.modifierState, this.enabled, this.icon, this.shape, this.colors, this.typography, this.content, this.trailing, this.subtitle, leading, composer, safeChanged, safeChanged2, savedChangedFlags2);
        return cc.q_2.a;
    }
}
