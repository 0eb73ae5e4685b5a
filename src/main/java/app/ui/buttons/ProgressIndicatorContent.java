/*
 * Keeps the three values that ButtonsKt.ButtonRow takes before the composer and replays that call
 * from l with the composer it is given.
 */
package app.ui.buttons;

public final class ProgressIndicatorContent implements pc.p_2 {
    public final X0.h_2 progress;
    public final float strokeWidth;
    public final T0.a_2 color;

    public ProgressIndicatorContent(X0.h_2 progress, float strokeWidth, T0.a_2 color, int changed) {
        this.progress = progress;
        this.strokeWidth = strokeWidth;
        this.color = color;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // The flags argument is always the fixed 385 passed through E1.s_2.O, whatever int the
        // constructor received.
        int safeChanged = E1.s_2.O(385);
        ButtonsKt.ButtonRow(this.progress, this.strokeWidth, this.color, composer, safeChanged);
        return cc.q_2.a;
    }
}
