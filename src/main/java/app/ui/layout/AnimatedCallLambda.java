/*
 * Replays IndicatorKt.Indicator on the composer given to l(), with the captured call value, start
 * time, size, thickness and index. The second argument of l() is only cast to Integer and is
 * otherwise ignored. changedFlags is ORed with 1 on each replay, so a stored 2 reaches E1.s_2.O as
 * 3.
 */
package app.ui.layout;

import E1.s_2;
import L0.k_2;
import X0.h_2;
import cc.q_2;
import pc.p_2;

public final class AnimatedCallLambda implements p_2 {
    public final h_2 call;
    public final long startTime;
    public final float size;
    public final float thickness;
    public final int changedFlags;
    public final int index;

    public AnimatedCallLambda(h_2 call, long startTime, float size, float thickness, int changedFlags, int index) {
        this.call = call;
        this.startTime = startTime;

        this.size = size;
        this.thickness = thickness;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        IndicatorKt.Indicator(this.call, this.startTime, this.size, this.thickness, composer, s_2.O(this.changedFlags | 1), this.index);
        return q_2.a;
    }
}
