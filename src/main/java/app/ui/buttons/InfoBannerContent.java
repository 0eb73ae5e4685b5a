/*
 * Captures the arguments of RadioButtonKt.RadioButton and replays that call from l with the
 * supplied composer. Only one flags int is kept, matching the single int that RadioButton takes
 * after the composer.
 */
package app.ui.buttons;

import E0.v0_2;

public final class InfoBannerContent implements pc.p_2 {
    public final boolean visible;
    public final X0.h_2 modifierState;
    public final boolean enabled;
    public final v0_2 colors;
    public final String message;
    public final int changedFlags;

    public InfoBannerContent(boolean visible, X0.h_2 modifierState, boolean enabled, v0_2 colors, String message, int changedFlags) {
        this.visible = visible;
        this.modifierState = modifierState;
        this.enabled = enabled;
        this.colors = colors;
        this.message = message;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // changedFlags has bit 0 set before E1.s_2.O, so a stored 2 is passed as O(3).
        int safeChanged = E1.s_2.O(changedFlags | 1);
        v0_2 colors = this.colors;
        String message = this.message;
        RadioButtonKt.RadioButton(this.visible, this.modifierState, this.enabled, colors, message, composer, safeChanged);
        return cc.q_2.a;
    }
}
