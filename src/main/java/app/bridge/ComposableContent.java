/*
 * Holds every argument of one A3.A_2.b call so the call can be replayed later as a two-argument
 * function. invoke casts its first argument to the composer, only casts the second to Integer, and
 * passes the stored values through unchanged apart from the flags.
 */
package app.bridge;

public final class ComposableContent implements pc.Function2 {
    public final A3.B_2 owner;
    public final X0.h_2 modifier;
    public final A3.b_2 painter;
    public final String contentDescription;
    public final X0.b_2 alignment;
    public final t1.j_2 contentScale;
    public final float alpha;
    public final e1.u_2 colorFilter;
    public final boolean clipToBounds;
    /**
     * Flags fixed when the object is built; invoke uses these and never the changedArg it
     * receives.
     */
    public final int changed;

    public ComposableContent(A3.B_2 owner, X0.h_2 modifier, A3.b_2 painter, String contentDescription, X0.b_2 alignment, t1.j_2 contentScale, float alpha, e1.u_2 colorFilter, boolean clipToBounds, int changed) {
        this.owner = owner;
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.clipToBounds = clipToBounds;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        L0.k_2 composer = (L0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The lowest bit of the stored flags is set before they go through E1.s_2.O; for example,
        // changed 6 becomes 7.
        int updatedChanged = E1.s_2.O(this.changed | 1);
        e1.u_2 colorFilter = this.colorFilter;
        boolean clipToBounds = this.clipToBounds;
        A3.A_2.b(this.owner, this.modifier, this.painter, this.contentDescription, this.alignment, this.contentScale, this.alpha, colorFilter, clipToBounds, composer, updatedChanged);
        return cc.Unit.a;
    }
}
