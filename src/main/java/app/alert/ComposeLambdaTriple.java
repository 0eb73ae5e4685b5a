/*
 * Defers a replace-account dialog call. The constructor captures two Strings, three pc.a_2
 * callbacks, an X0.h_2.a_2 and a flag value, and l passes them in the same order with the composer
 * and the adjusted flag.
 */
package app.alert;

public final class ComposeLambdaTriple implements pc.p_2 {
    public final pc.a_2 $icon;
    public final X0.h_2.a_2 $onConfirm;
    public final pc.a_2 $onDismiss;
    public final pc.a_2 $onAction;
    public final String $state;
    public final int $$changed;
    public final String $title;

    public ComposeLambdaTriple(String str, String str2, pc.a_2 function0, pc.a_2 function02, pc.a_2 function03, X0.h_2.a_2 modifier, int n2) {
        this.$title = str;
        this.$state = str2;
        this.$icon = function0;
        // function02 and function03 land in $onDismiss and $onAction, which l passes as the fourth
        // and fifth arguments. Swapping them at construction swaps their roles in the dialog.
        this.$onDismiss = function02;
        this.$onAction = function03;
        this.$onConfirm = modifier;
        this.$$changed = n2;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        int n3 = E1.s_2.O((int)(this.$$changed | 1));
        ReplaceAccountDialogKt.showReplaceAccountDialog(this.$title, this.$state, this.$icon, this.$onDismiss, this.$onAction, (X0.h_2.a_2)this.$onConfirm, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
