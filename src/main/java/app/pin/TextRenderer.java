/*
 * Replays a numberPadKey call for the stored PinKey and click callback with the current composer
 * whenever l runs, and returns q_2.a.
 */
package app.pin;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import pc.a_2;
import pc.p_2;

public final class TextRenderer implements p_2 {
    public final /* synthetic */ PinKey owner;
    public final /* synthetic */ a_2 onClick;
    public final /* synthetic */ int flags;

    public TextRenderer(PinKey owner, a_2 onClick, int flags) {
        this.owner = owner;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        // Bit 0 is forced on, so stored flags of 2 become 3 before s_2.O.
        int changedFlags = s_2.O(flags | 1);
        PinPadScreenKt.numberPadKey(owner, onClick, composer, changedFlags);
        return q_2.a;
    }
}
