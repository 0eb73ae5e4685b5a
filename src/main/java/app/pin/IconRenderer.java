package app.pin;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import pc.a_2;
import pc.p_2;

/**
 * Re-invokes numberKey with the captured icon resource and click handler.
 */
public final class IconRenderer implements p_2 {
    public final /* synthetic */ int iconRes;
    public final /* synthetic */ a_2 onClick;

    // The flags argument is not kept; the composable is always called with fixed flags.
    public IconRenderer(int iconRes, int flags, a_2 onClick) {
        this.iconRes = iconRes;
        this.onClick = onClick;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        // Uses the fixed value 7, not the stored-flags-with-bit-0 pattern of the other renderers.
        int changedFlags = s_2.O(7);
        PinPadScreenKt.numberKey(iconRes, onClick, composer, changedFlags);
        return q_2.a;
    }
}
