/*
 * Captures the arguments of a retry dialog call and replays them when l receives a composer:
 * $show, the two pc.a_2 callbacks and the X0.h_2.a_2, in constructor order.
 */
package app.alert;

public final class ComposeLambdaFlagged implements pc.p_2 {
    public final pc.a_2 $onConfirm;
    public final pc.a_2 $onDismiss;
    public final X0.h_2.a_2 $state;
    public final int $$changed;
    public final boolean $show;

    public ComposeLambdaFlagged(boolean bl2, pc.a_2 function0, pc.a_2 function02, X0.h_2.a_2 modifier, int n2) {
        this.$show = bl2;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$state = modifier;
        this.$$changed = n2;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        // The stored $$changed is ORed with 1 before E1.s_2.O. A stored 6 becomes 7, and an odd
        // value such as 7 stays 7.
        int n3 = E1.s_2.O((int)(this.$$changed | 1));
        RetryDialog.showRetryDialog(this.$show, this.$onDismiss, this.$onConfirm, (X0.h_2.a_2)this.$state, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
