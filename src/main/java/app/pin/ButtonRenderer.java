/*
 * Stores the arguments of one pinIndicators call and replays them when l runs. It passes width,
 * height, the shake state, modifier and label to PinPadScreenKt.pinIndicators with the current
 * composer, then returns q_2.a.
 */
package app.pin;

import app.ui.shake.ShakeAnimationState;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import X0.h_2;

import pc.p_2;

public final class ButtonRenderer implements p_2 {
    public final /* synthetic */ int width;
    public final /* synthetic */ int height;
    public final /* synthetic */ ShakeAnimationState state;
    public final /* synthetic */ h_2 modifier;
    public final /* synthetic */ Integer label;
    public final /* synthetic */ int flags;

    public ButtonRenderer(int width, int height, ShakeAnimationState state, h_2 modifier, Integer label, int flags) {
        this.width = width;
        this.height = height;
        this.state = state;
        this.modifier = modifier;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        // The second argument is only unboxed, so it must be an Integer, but its value is not
        // used.
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        // The lowest bit of the stored flags is set before s_2.O; for example, flags 6 becomes 7.
        int changedFlags = s_2.O(flags | 1);
        PinPadScreenKt.pinIndicators(width, height, state, modifier, label, composer, changedFlags);
        return q_2.a;
    }
}
