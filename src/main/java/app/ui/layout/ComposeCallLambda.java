/*
 * Holds the full argument list of one SurfaceScaffoldKt.SurfaceScaffold call and replays it on the
 * composer passed to l(). The second argument of l() is only cast to Integer. Of the two captured
 * flag words, changedFlags has its lowest bit set before going through E1.s_2.O (8 becomes 9),
 * while extraFlags goes through E1.s_2.O unchanged; index is passed last, as is.
 */
package app.ui.layout;

import E0.D2_2;
import E1.s_2;
import L0.k_2;
import X0.h_2;
import e1.Q_2;
import pc.p_2;
import pc.q_2;

public final class ComposeCallLambda implements p_2 {
    public final h_2 state;
    public final D2_2 source;
    public final p_2 content;
    public final T0.a_2 padding;
    public final T0.a_2 border;
    public final T0.a_2 background;
    public final int count;
    public final boolean enabled;
    public final Q_2 shape;
    public final float elevation;
    /**
     * The five long values reach SurfaceScaffold in order colorA to colorE, right after elevation;
     * since all five share one type, a swap here or in the call compiles and silently reorders
     * them.
     */
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final long colorD;
    public final long colorE;
    public final q_2 textStyle;
    public final int changedFlags;
    public final int extraFlags;
    public final int index;

    public ComposeCallLambda(h_2 modifier, D2_2 source, p_2 content, T0.a_2 padding, T0.a_2 border, T0.a_2 background, int count, boolean enabled, Q_2 shape, float elevation, long colorA, long colorB, long colorC, long colorD, long colorE, q_2 textStyle, int changedFlags, int extraFlags, int index) {
        // The constructor's modifier parameter is stored in the field named state, which l()
        // passes first.
        state = modifier;
        this.source = source;
        this.content = content;
        this.padding = padding;
        this.border = border;
        this.background = background;
        this.count = count;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.colorD = colorD;
        this.colorE = colorE;
        this.textStyle = textStyle;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
        this.index = index;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Integer) obj2).getClass();
        SurfaceScaffoldKt.SurfaceScaffold(state, source, content, padding, border, background, count, enabled, shape, elevation, colorA, colorB, colorC, colorD, colorE, textStyle, composer, s_2.O(changedFlags | 1), s_2.O(extraFlags), index);
        return cc.q_2.a;
    }
}
