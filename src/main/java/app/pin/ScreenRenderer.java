/*
 * Captures every argument of one pinPadScreen call, including the PinState owner, the shake state,
 * the title, the callbacks and the modifier. Each time l runs, it replays the call with the
 * current composer. The second argument of l must be an Integer but is otherwise unused, and l
 * returns q_2.a.
 */
package app.pin;

import app.ui.shake.ShakeAnimationState;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import X0.h_2;

import pc.a_2;
import pc.l_2;
import pc.p_2;

public final class ScreenRenderer implements p_2 {
    public final /* synthetic */ PinState owner;
    public final /* synthetic */ ShakeAnimationState state;
    public final /* synthetic */ String title;
    public final /* synthetic */ ComposeHelper onClick;
    public final /* synthetic */ l_2 onDismiss;
    public final /* synthetic */ a_2 onSubmit;
    public final /* synthetic */ a_2 onBack;
    public final /* synthetic */ h_2 modifier;
    public final /* synthetic */ int flags;

    public ScreenRenderer(PinState owner, ShakeAnimationState state, String title, ComposeHelper onClick, l_2 onDismiss, a_2 onSubmit, a_2 onBack, h_2 modifier, int flags) {
        this.owner = owner;
        this.state = state;
        this.title = title;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        // Setting bit 0 before s_2.O means stored flags of 0 become 1, and 8 becomes 9.
        int changedFlags = s_2.O(flags | 1);
        PinPadScreenKt.pinPadScreen(owner, state, title, onClick, onDismiss, onSubmit, onBack, modifier, composer, changedFlags);
        return q_2.a;
    }
}
