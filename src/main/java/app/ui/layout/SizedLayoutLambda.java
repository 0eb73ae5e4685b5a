/*
 * Replays SectionHeaderKt.SectionHeader on the composer given to l(), passing the captured
 * modifier, shape, both long sizes, animation, weight, padding and index. The Integer second
 * argument is only cast. changedFlags is ORed with 1 before E1.s_2.O, so 10 reaches it as 11.
 */
package app.ui.layout;

import L0.k_2;
import X0.h_2;
import cc.q_2;
import e1.Q_2;
import n0.s_2;
import pc.p_2;

public final class SizedLayoutLambda implements p_2 {
    public final h_2 state;
    public final Q_2 shape;
    /**
     * SectionHeader receives startSize first and then endSize; both are long, so the compiler
     * cannot catch a swap.
     */
    public final long startSize;
    public final long endSize;
    public final s_2 animation;
    public final float weight;
    public final T0.a_2 padding;
    public final int changedFlags;
    public final int index;

    public SizedLayoutLambda(h_2 modifier, Q_2 shape, long startSize, long endSize, s_2 animation, float weight, T0.a_2 padding, int changedFlags, int index) {
        // The modifier parameter lands in the field named state, which l() passes first.
        state = modifier;
        this.shape = shape;
        this.startSize = startSize;
        this.endSize = endSize;
        this.animation = animation;
        this.weight = weight;
        this.padding = padding;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        SectionHeaderKt.SectionHeader(state, shape, startSize, endSize, animation, weight, padding, composer, E1.s_2.O(changedFlags | 1), index);
        return q_2.a;
    }
}
