/*
 * Captures a modifier, five pc.a_2 handlers and two ints so that l can call
 * StartupScreenKt.StartupScreen with them and the composer object it receives.
 */
package com.dranenix.authenticator.ui.startup;

public final class WelcomeScreenLambda implements pc.p_2 {
  public final X0.h_2 modifier;

  public final pc.a_2 onStart;

  public final pc.a_2 onBack;

  public final pc.a_2 onNext;

  public final pc.a_2 onSkip;

  public final pc.a_2 onFinish;

  public final int $changed;

  public final int $default;

  public WelcomeScreenLambda(X0.h_2 modifier, pc.a_2 onStart, pc.a_2 onBack,
      pc.a_2 onNext, pc.a_2 onSkip, pc.a_2 onFinish, int changed, int defaults) {
    this.modifier = modifier;
    this.onStart = onStart;
    this.onBack = onBack;
    this.onNext = onNext;
    this.onSkip = onSkip;
    this.onFinish = onFinish;
    $changed = changed;
    $default = defaults;
  }

  @Override
  public final Object l(Object composerArg, Object changedArg) {
    L0.k_2 composer = (L0.k_2) composerArg;
    ((Integer) changedArg).intValue();
    // The stored $changed is OR-ed with 1 before s_2.O, e.g. 0 becomes 1 and 6 becomes 7; $default
    // goes through unchanged as the last argument.
    int flags = E1.s_2.O($changed | 1);
    StartupScreenKt.StartupScreen(modifier, onStart, onBack, onNext, onSkip, onFinish, composer, flags, $default);
    return cc.q_2.a;
  }
}
