/*
 * Captures every argument of one CustomButton.CustomButton call in final fields, so that l can
 * replay that call later with whatever composer it is handed and then return cc.q_2.a.
 */
package app.ui.buttons;

import E0.n0_2;

import e1.Q_2;

import s0.P_2;

public final class AccountRowContent implements pc.p_2 {
    public final pc.a_2 onClick;
    public final X0.h_2 modifierState;
    public final boolean enabled;
    public final aa.a_2 icon;
    public final Q_2 shape;
    public final n0_2 colors;
    public final P_2 typography;
    public final String subtitle;
    public final pc.q_2 onLongClick;
    public final int changedFlags;
    public final int changedFlags3;

    /**
     * The first int argument is stored in changedFlags and the second in changedFlags3, whatever
     * the parameter names say; l depends on that order.
     */
    public AccountRowContent(pc.a_2 onClick, X0.h_2 modifierState, boolean enabled, aa.a_2 icon, Q_2 shape, n0_2 colors, P_2 typography, String subtitle, pc.q_2 onLongClick, int defaultFlags, int changedFlags) {
        this.onClick = onClick;
        this.modifierState = modifierState;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.subtitle = subtitle;
        this.onLongClick = onLongClick;
        this.changedFlags = defaultFlags;
        this.changedFlags3 = changedFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        int i = this.changedFlags;
        // The lowest bit is set before the O call, so a stored 6 becomes O(7), while changedFlags3
        // is passed on untouched as the last argument.
        int i2 = E1.s_2.O(i | 1);
        pc.q_2 function3 = this.onLongClick;
        int i3 = this.changedFlags3;
        CustomButton.CustomButton(this.onClick, this.modifierState, this.enabled, this.icon, this.shape, this.colors, this.typography, this.subtitle, function3, composer, i2, i3);
        return cc.q_2.a;
    }
}
