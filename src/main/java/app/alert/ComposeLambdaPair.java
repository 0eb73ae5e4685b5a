/*
 * Stores two Strings, two pc.a_2 callbacks, an X0.h_2.a_2 and a flag value. l forwards them
 * unchanged to the duplicate-account dialog, together with the composer and the flag ORed with 1
 * through E1.s_2.O.
 */
package app.alert;

public final class ComposeLambdaPair implements pc.p_2 {
    public final pc.a_2 $icon;
    public final X0.h_2.a_2 $onClick;
    public final String $state;
    public final pc.a_2 $onAction;
    public final int $$changed;
    public final String $title;

    public ComposeLambdaPair(String str, String str2, pc.a_2 function0, pc.a_2 function02, X0.h_2.a_2 modifier, int n2) {
        // The argument order of showDuplicateAccountDialog mirrors this constructor: str, str2,
        // function0, function02, then modifier.
        this.$title = str;
        this.$state = str2;
        this.$icon = function0;
        this.$onAction = function02;
        this.$onClick = modifier;
        this.$$changed = n2;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        int n3 = E1.s_2.O((int)(this.$$changed | 1));
        DuplicateAccountDialogKt.showDuplicateAccountDialog(this.$title, this.$state, this.$icon, this.$onAction, (X0.h_2.a_2)this.$onClick, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
