package app.pin;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import pc.p_2;

/**
 * Re-invokes pinDot with only the captured visibility.
 */
public final class ToastRenderer implements p_2 {
    public final /* synthetic */ boolean visible;

    // The flags argument is not kept; the composable is always called with fixed flags.
    public ToastRenderer(int flags, boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        // The second argument is unboxed and otherwise ignored.
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        int changedFlags = s_2.O(1);
        PinPadScreenKt.pinDot(visible, composer, changedFlags);
        return q_2.a;
    }
}
