/*
 * Delays an accept dialog call until a composer is supplied; l then passes $onClick, $state and
 * $content in constructor order, plus the adjusted flag value.
 */
package app.alert;

public final class ComposeLambdaPlain implements pc.p_2 {
    public final X0.h_2.a_2 $content;
    public final pc.a_2 $onClick;
    public final int $$changed;
    public final pc.a_2 $state;

    public ComposeLambdaPlain(pc.a_2 function0, pc.a_2 function02, X0.h_2.a_2 modifier, int n2) {
        this.$onClick = function0;
        this.$state = function02;
        this.$content = modifier;
        this.$$changed = n2;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        // An even flag such as 2 becomes 3 here, and an odd one is kept as is.
        int n3 = E1.s_2.O((int)(this.$$changed | 1));
        AcceptDialogKt.showAcceptDialog(this.$onClick, this.$state, (X0.h_2.a_2)this.$content, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
