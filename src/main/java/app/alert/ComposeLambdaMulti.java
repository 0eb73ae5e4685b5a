/*
 * Defers one of two composable calls built from three captured objects. classId 0 shows the retry
 * dialog with two pc.a_2 callbacks and an X0.h_2.a_2. Any other classId renders an issuer icon
 * from two Strings and one untyped value. The objects keep constructor order ($title, $subtitle,
 * $state) and are cast per branch.
 */
package app.alert;

import app.zalnetec.IssuerIcons;

public final class ComposeLambdaMulti implements pc.p_2 {
    public final int classId;
    public final Object $state;
    public final Object $subtitle;
    public final int $$changed;
    public final Object $title;

    public ComposeLambdaMulti(Object obj, Object obj2, Object obj3, int i10, int i11) {
        this.classId = i11;
        this.$title = obj;
        this.$subtitle = obj2;
        this.$state = obj3;
        this.$$changed = i10;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                L0.k_2 composerImpl = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                // Both branches set the low bit of $$changed before E1.s_2.O; for example, 16
                // becomes 17.
                int iUpdateChangedFlags = E1.s_2.O(this.$$changed | 1);
                RetryDialogKt.showRetryDialog((pc.a_2) this.$title, (pc.a_2) this.$subtitle, (X0.h_2.a_2) this.$state, composerImpl, iUpdateChangedFlags);
                return cc.q_2.a;
            default:
                L0.k_2 composerImpl2 = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = E1.s_2.O(this.$$changed | 1);
                // $subtitle is passed uncast, so this branch accepts any object in that slot,
                // while $title and $state must be Strings.
                IssuerIcons.renderZalneTec((String) this.$title, this.$subtitle, (String) this.$state, composerImpl2, iUpdateChangedFlags2);
                return cc.q_2.a;
        }
    }
}
