/*
 * Replays a select-more dialog call for a given composer, forwarding $onBack, $content and $onOpen
 * in that order with the flag value.
 */
package app.alert;

public final class ComposeLambdaNavigate implements pc.p_2 {
    public final pc.a_2 $content;
    public final pc.a_2 $onBack;
    public final X0.h_2.a_2 $onOpen;
    public final int $$changed;

    public ComposeLambdaNavigate(pc.a_2 function0, pc.a_2 function02, X0.h_2.a_2 modifier, int n2) {
        // Constructor parameter order matches the argument order of showSelectMoreDialog:
        // function0, then function02, then modifier.
        this.$onBack = function0;
        this.$content = function02;
        this.$onOpen = modifier;
        this.$$changed = n2;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        // A flag value of 0 becomes 1 here, and an odd one passes through unchanged.
        int n3 = E1.s_2.O((int)(this.$$changed | 1));
        SelectMoreDialog.showSelectMoreDialog(this.$onBack, this.$content, (X0.h_2.a_2)this.$onOpen, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
