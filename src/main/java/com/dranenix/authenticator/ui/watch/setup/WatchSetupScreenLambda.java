/*
 * Captures a WatchSetupScaffold call, made of state holder, modifier, four callbacks and two
 * flags, and repeats it each time l runs. l takes only its first argument, cast to L0.k_2, and
 * returns cc.q_2.a.
 */
package com.dranenix.authenticator.ui.watch.setup;

public final class WatchSetupScreenLambda implements pc.p_2 {
  public final int $changed;
  
  public final pc.a_2 $onContinue;
  
  public final pc.a_2 $onRetry;
  
  public final pc.a_2 $onBack;
  
  public final X0.h_2 $modifier;
  
  public final pc.a_2 $onClose;
  
  public final int $default;
  
  public final WatchSetupState $stateHolder;
  
  /**
   * The four pc.a_2 values are stored in parameter order as back, continue, retry and close, the
   * order l passes them to WatchSetupScaffold.
   */
  public WatchSetupScreenLambda(WatchSetupState paramWatchSetupState, X0.h_2 paramModifier, pc.a_2 paramFunction01, pc.a_2 paramFunction02, pc.a_2 paramFunction03, pc.a_2 paramFunction04, int paramInt1, int paramInt2) {
    this.$stateHolder = paramWatchSetupState;
    this.$modifier = paramModifier;
    this.$onBack = paramFunction01;
    this.$onContinue = paramFunction02;
    this.$onRetry = paramFunction03;
    this.$onClose = paramFunction04;
    this.$changed = paramInt1;
    this.$default = paramInt2;
  }
  
  @Override
  public final Object l(Object param1Object1, Object param1Object2) {
    L0.k_2 composer = (L0.k_2)param1Object1;
    // The low bit of $changed is set before s_2.O: 2 becomes 3, and an odd 3 stays 3; $default
    // passes unchanged.
    WatchSetupScaffoldKt.WatchSetupScaffold(this.$stateHolder, this.$modifier, this.$onBack, this.$onContinue, this.$onRetry, this.$onClose, composer, E1.s_2.O(this.$changed | 0x1), this.$default);
    return cc.q_2.a;
  }
}
