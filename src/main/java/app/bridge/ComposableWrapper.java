/*
 * Captures the arguments of one A3.A_2.a call and replays them against the composer passed to
 * invoke, returning Unit.
 */
package app.bridge;

public final class ComposableWrapper implements pc.Function2 {
    public final A3.h_2 owner;
    public final X0.h_2 modifier;
    public final pc.Function1 transform;
    public final X0.b_2 alignment;
    public final t1.j_2 contentScale;
    public final T0.a_2 content;
    public final int changed;

    public ComposableWrapper(A3.h_2 owner, X0.h_2 modifier, pc.Function1 transform, X0.b_2 alignment, t1.j_2 contentScale, T0.a_2 content, int defaults, int changed) {
        this.owner = owner;
        this.modifier = modifier;
        this.transform = transform;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        L0.k_2 composer = (L0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The first flag value is always E1.s_2.O(49), whatever was stored. The stored changed
        // goes through E1.s_2.O unmodified as the second flag value.
        int updatedChanged = E1.s_2.O(49);
        int updatedChanged1 = E1.s_2.O(this.changed);
        A3.h_2 owner = this.owner;
        T0.a_2 content = this.content;
        A3.A_2.a(owner, this.modifier, this.transform, this.alignment, this.contentScale, content, composer, updatedChanged, updatedChanged1);
        return cc.Unit.a;
    }
}
