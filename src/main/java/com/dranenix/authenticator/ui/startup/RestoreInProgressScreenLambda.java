/*
 * Captures a UiState, a modifier and seven pc.a_2 handlers so that l can call
 * RestoreInProgressScreenKt.RestoreInProgressScreen with them and the composer object it receives.
 */
package com.dranenix.authenticator.ui.startup;

public final class RestoreInProgressScreenLambda implements pc.p_2 {
  public final RestoreInProgressFragment.UiState $uiState;

  public final X0.h_2 $modifier;

  public final pc.a_2 onCancel;

  public final pc.a_2 onDismiss;

  public final pc.a_2 onBack;

  public final pc.a_2 onNext;

  public final pc.a_2 onSkip;

  public final pc.a_2 onDone;

  public final pc.a_2 onRetry;

  public RestoreInProgressScreenLambda(RestoreInProgressFragment.UiState uiState,
      X0.h_2 modifier, pc.a_2 onCancel, pc.a_2 onDismiss, pc.a_2 onBack, pc.a_2 onNext, pc.a_2 onSkip,
      pc.a_2 onDone, pc.a_2 onRetry, int changed) {
    $uiState = uiState;
    $modifier = modifier;
    this.onCancel = onCancel;
    this.onDismiss = onDismiss;
    this.onBack = onBack;
    this.onNext = onNext;
    this.onSkip = onSkip;
    this.onDone = onDone;
    this.onRetry = onRetry;
  }

  @Override
  public final Object l(Object composerArg, Object changedArg) {
    L0.k_2 composer = (L0.k_2) composerArg;
    ((Integer) changedArg).intValue();
    // Flags are s_2.O of the fixed 49, not derived from changedArg.
    int flags = E1.s_2.O(49);
    RestoreInProgressFragment.UiState uiState = $uiState;
    X0.h_2 modifier = $modifier;
    pc.a_2 doneHandler = onDone;
    pc.a_2 retryHandler = onRetry;
    // Handlers are passed by position in the order cancel, dismiss, back, next, skip, done, retry;
    // since all share one type, swapping two would still compile but wire the wrong callback.
    RestoreInProgressScreenKt.RestoreInProgressScreen(uiState, modifier, onCancel, onDismiss, onBack, onNext, onSkip, doneHandler, retryHandler, composer, flags);
    return cc.q_2.a;
  }
}
