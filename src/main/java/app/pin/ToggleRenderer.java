/*
 * Stores the arguments of one numberPad call and replays them each time l runs, with the current
 * composer. The enabled flag, toggle and change callbacks, modifier and the minimum width and
 * height pass through unchanged, and l returns q_2.a.
 */
package app.pin;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import X0.h_2;

import pc.a_2;
import pc.l_2;
import pc.p_2;

public final class ToggleRenderer implements p_2 {
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ l_2 onToggle;
    public final /* synthetic */ a_2 onChange;
    public final /* synthetic */ h_2 modifier;
    public final /* synthetic */ float minWidth;
    public final /* synthetic */ float minHeight;
    public final /* synthetic */ int flags;

    public ToggleRenderer(boolean enabled, l_2 onToggle, a_2 onChange, h_2 modifier, float minWidth, float minHeight, int flags) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onChange = onChange;
        this.modifier = modifier;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        // Only the flags are altered: bit 0 is set, so for example 12 becomes 13, and then the
        // result goes through s_2.O.
        int changedFlags = s_2.O(flags | 1);
        float minWidth = this.minWidth;
        float minHeight = this.minHeight;
        PinPadScreenKt.numberPad(enabled, onToggle, onChange, modifier, minWidth, minHeight, composer, changedFlags);
        return q_2.a;
    }
}
