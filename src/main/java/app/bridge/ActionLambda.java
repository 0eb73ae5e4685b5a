/*
 * One function object whose invoke branches on caseId and uses captured as that case's extra
 * input. Case 0 applies the captured string and the number 5 to the receiver through C1.x_2 calls.
 * Case 1 wraps the captured TotpPasscodeGenerator in a JobCancelOnDispose. Any other id stores
 * TRUE in the watch setup view model's results.
 */
package app.bridge;

import L0.T_2;

import totp.TotpPasscodeGenerator;

import com.dranenix.authenticator.ui.home.JobCancelOnDispose;
import com.dranenix.authenticator.ui.watch.setup.WatchSetupFragment;
import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel;

public final class ActionLambda implements pc.Function1 {
    public final int caseId;
    public final Object captured;

    public ActionLambda(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                C1.B_2 receiver = (C1.B_2) obj;
                C1.x_2.d(receiver, (String) this.captured);
                C1.x_2.e(receiver, 5);
                return cc.Unit.a;
            }
            case 1:
                qc.Intrinsics.e((T_2) obj, "$this$DisposableEffect");
                return new JobCancelOnDispose((TotpPasscodeGenerator) this.captured);
            // Every id other than 0 and 1 lands here, so captured must then be a
            // WatchSetupFragment or the cast throws.
            default: {
                qc.Intrinsics.e((b.t_2) obj, "$this$addCallback");
                WatchSetupViewModel viewModel = ((WatchSetupFragment) this.captured).getViewModel();
                Integer resultKey = 2131362281;
                Boolean resultValue = Boolean.TRUE;
                viewModel.results.set(resultKey, resultValue);
                return cc.Unit.a;
            }
        }
    }
}
