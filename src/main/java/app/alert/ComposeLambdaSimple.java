/*
 * Captures a pc.a_2 and an X0.h_2.a_2; when l runs, it shows the notice dialog with them and the
 * fixed flag E1.s_2.O(1).
 */
package app.alert;

public final class ComposeLambdaSimple implements pc.p_2 {
    public final X0.h_2.a_2 $onClick;
    public final pc.a_2 $state;

    public ComposeLambdaSimple(pc.a_2 function0, X0.h_2.a_2 modifier, int n2) {
        this.$state = function0;
        // The X0.h_2.a_2 is stored in $onClick and passed as the second argument of
        // showNoticeDialog.
        this.$onClick = modifier;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        int n3 = E1.s_2.O((int)1);
        NoticeDialogKt.showNoticeDialog(this.$state, (X0.h_2.a_2)this.$onClick, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
