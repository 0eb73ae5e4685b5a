/*
 * Wraps a dismissible dialog call: l passes the captured pc.a_2, the X0.h_2.a_2 and
 * E1.s_2.O($$changed | 1) along with the composer.
 */
package app.alert;

public final class ComposeLambdaUpdate implements pc.p_2 {
    public final pc.a_2 $content;
    public final X0.h_2.a_2 $onAction;
    public final int $$changed;

    public ComposeLambdaUpdate(pc.a_2 function0, X0.h_2.a_2 modifier, int n2) {
        this.$content = function0;
        this.$onAction = modifier;
        this.$$changed = n2;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        // A flag value of 8 becomes 9 before being passed on.
        int n3 = E1.s_2.O((int)(this.$$changed | 1));
        DismissibleDialogKt.DismissibleDialog(this.$content, (X0.h_2.a_2)this.$onAction, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
