/*
 * Multi-purpose callback whose a method branches on caseIndex, while apply and e ignore caseIndex
 * and work directly on target. With caseIndex 0, a handles a result for ClsChallengeFragment: an
 * OK result starts location verification when permission is held, and any other result reports a
 * failure and finishes the challenge. Any other caseIndex treats target as an
 * AppLockSectionFragment and reacts to an AppLockActivity lock result. The caller must pair
 * caseIndex with a matching target, because each branch casts target without checking.
 */
package com.dranenix.authenticator.ui.activity.login.base;

import Ec.E_2;

import android.app.Activity;

import androidx.lifecycle.J_2;

import com.dranenix.authenticator.ui.authentication.AppLockActivity;
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment;
import com.dranenix.authenticator.ui.settings.section.applock.ActionToSetPinFragment;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionFragment;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel;

import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

public final class ChallengeResultHandler implements e.b_2, e6.e_2, I.a_2 {
    public final int caseIndex;
    public final Object target;

    public ChallengeResultHandler(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public void a(Object obj) {
        switch (this.caseIndex) {
            case 0 -> {
                e.a_2 result = (e.a_2) obj;
                qc.k_2.e(result, "result");
                ClsChallengeFragment fragment = (ClsChallengeFragment) this.target;
                // Compares the result code in result.s with RESULT_OK; an OK result without
                // hasLocationPermission ends with no action at all.
                if (result.s == Activity.RESULT_OK) {
                    if (fragment.hasLocationPermission) {
                        fragment.getViewModel().actions.B(LocationChallengeAction.StartVerifyAuth.INSTANCE);
                        return;
                    }
                    return;
                }
                // Any code other than RESULT_OK, such as RESULT_CANCELED, reaches this path.
                ClsChallengeViewModel model = fragment.getViewModel();
                model.reportFailure("Location Permission Denied");
                model.finishChallenge();
            }
            default -> {
                AppLockActivity.LockResult result = (AppLockActivity.LockResult) obj;
                qc.k_2.e(result, "result");
                if (result instanceof AppLockActivity.LockResult.SuccessResult) {
                    AppLockSectionFragment fragment = (AppLockSectionFragment) this.target;
                    AppLockSectionViewModel model = fragment.getViewModel();
                    J_2 savedState = model.savedStateHandle;
                    // The pending action comes from the view model's saved state; a missing entry
                    // means a success result changes nothing.
                    AppLockSectionViewModel.NextAction nextAction = (AppLockSectionViewModel.NextAction) savedState.b("key_next_action");
                    if (nextAction != null) {
                        // Cases are keyed by ordinal, not in textual order. Ordinal 0 opens
                        // SetPinFragment in ChangePin mode. Ordinals 1 and 2 both call
                        // authRepository.g() first, and ordinal 1 also works on the pin manager
                        // before updating state.
                        switch (nextAction.ordinal()) {
                            case 0 -> {
                                SetPinFragment.Mode mode = SetPinFragment.Mode.ChangePin;
                                qc.k_2.e(mode, "mode");
                                ActionToSetPinFragment action = new ActionToSetPinFragment(mode);
                                model.navigator.a(action);
                            }
                            case 2 -> {
                                w7.g_2 authRepository = model.authRepository;
                                authRepository.g();
                                model.updateState();
                            }
                            // Uses the repository held in pinManager.s, passes it the labels
                            // "Pattern" and "lock_pin_code", then hands y7.a_2 to f7.b_2.m with
                            // pinManager.u before updateState runs.
                            case 1 -> {
                                model.authRepository.g();
                                F4.j_2 pinManager = model.pinManager;
                                w7.g_2 repository = (w7.g_2) pinManager.s;
                                repository.f("Pattern");
                                repository.a.j("lock_pin_code");
                                repository.d.c();
                                y7.a_2 removeAction = new y7.a_2(pinManager, null);
                                f7.b_2.m((E_2) pinManager.u, null, removeAction, 3);
                                model.updateState();
                            }
                            // An ordinal above 2 throws here, which also skips the saved-state
                            // call below.
                            default -> throw new NoWhenBranchMatchedException();
                        }
                        // Runs after any of the three actions, with null and the same key that was
                        // read.
                        savedState.d(null, "key_next_action");
                    }
                    return;
                }
                if (result instanceof AppLockActivity.LockResult.LockedOutResult) {
                    Activity activity = ((AppLockSectionFragment) this.target).n();
                    if (activity != null) activity.finish();
                } else {
                    // CanceledResult returns quietly; any other kind of LockResult throws
                    // NoWhenBranchMatchedException.
                    if (!(result instanceof AppLockActivity.LockResult.CanceledResult)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return;
                }
            }
        }
    }

    @Override
    public M5.b_2 apply(Object input) {
        // The input is only cast to Void; the returned value depends on target alone.
        Void unused = (Void) input;
        E.h_2 flowControl = new E.h_2(6);
        u.B_2.g_2 config = (u.B_2.g_2) target;
        H.b_2 scheduler = config.c;
        long nanos = u.B_2.g_2.f;
        // TimeUnit truncates toward zero: 1,500,000 ns gives 1 ms and 999,999 ns gives 0 ms.
        long millis = TimeUnit.NANOSECONDS.toMillis(nanos);

        u.B_2.f_2 timerSubscriber = new u.B_2.f_2(flowControl);
        u.m_2 worker = config.a;
        worker.p(timerSubscriber);
        D.y_2 scheduledTask = new D.y_2(worker, 3, timerSubscriber);
        V1.b_2.d_2 emitter = timerSubscriber.b;
        emitter.t.g(scheduledTask, worker.c);
        I.g_2 timedSource = new I.g_2(millis, emitter, scheduler);
        return V1.b_2.a(timedSource);
    }

    @Override
    public Object e(e6.s_2 scope) {
        // Returns the captured target unchanged, whatever scope is and whatever caseIndex was
        // given.
        return target;
    }
}
