/*
 * Packs one of three composable calls behind pc.p_2. classId 0 shows the stop-import dialog, 1
 * draws a PIN pad bottom action button, and any other value shows the login screen. Each call gets
 * the two captured objects, the X0.h_2 field and E1.s_2.O($$changed | 1). The five-argument
 * constructor sets classId from i10; the four-argument one fixes it at 1 and stores a BottomAction
 * in the untyped slot.
 */
package app.alert;

import app.login.LoginScreen;
import app.pin.BottomAction;
import app.pin.PinPadScreenKt;

public final class ComposeLambdaSwitch implements pc.p_2 {
    public final int classId;
    public final pc.a_2 $onNativeLoginSuccess;
    public final Object $loginBackWithExitChallengesCheck;
    public final X0.h_2 $showLoginScreen;
    public final int $$changed;

    /**
     * Use classId 0 or 2 and up with this constructor, because branch 1 casts
     * $loginBackWithExitChallengesCheck to BottomAction and a pc.a_2 here would fail. For classId
     * 0, modifier must also be an X0.h_2.a_2.
     */
    public ComposeLambdaSwitch(int i, int i10, X0.h_2 modifier, pc.a_2 function0, pc.a_2 function02) {
        this.classId = i10;
        this.$onNativeLoginSuccess = function0;
        this.$loginBackWithExitChallengesCheck = function02;
        this.$showLoginScreen = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                L0.k_2 composerImpl = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = E1.s_2.O(this.$$changed | 1);
                StopImportDialogKt.StopImportDialog(this.$onNativeLoginSuccess, (pc.a_2) this.$loginBackWithExitChallengesCheck, (X0.h_2.a_2) this.$showLoginScreen, composerImpl, iUpdateChangedFlags);
                return cc.q_2.a;
            case 1:
                L0.k_2 composerImpl2 = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = E1.s_2.O(this.$$changed | 1);
                // Argument order differs from the other branches: the BottomAction goes first,
                // then the pc.a_2.
                PinPadScreenKt.bottomActionButton((BottomAction) this.$loginBackWithExitChallengesCheck, this.$onNativeLoginSuccess, (X0.h_2.a_2) this.$showLoginScreen, composerImpl2, iUpdateChangedFlags2);
                return cc.q_2.a;
            default:
                L0.k_2 composerImpl3 = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = E1.s_2.O(this.$$changed | 1);
                // This branch passes $showLoginScreen as a plain X0.h_2 without narrowing it.
                LoginScreen.showLoginScreen(this.$onNativeLoginSuccess, (pc.a_2) this.$loginBackWithExitChallengesCheck, this.$showLoginScreen, composerImpl3, iUpdateChangedFlags3);
                return cc.q_2.a;
        }
    }

    /**
     * The companion is an X0.h_2.a_2, so it fits both the X0.h_2 field and the narrowing cast in
     * branch 1.
     */
    public ComposeLambdaSwitch(BottomAction bottomAction, pc.a_2 function0, X0.h_2.a_2 companion, int i) {
        this.classId = 1;
        this.$loginBackWithExitChallengesCheck = bottomAction;
        this.$onNativeLoginSuccess = function0;
        this.$showLoginScreen = companion;
        this.$$changed = i;
    }
}
