/*
 * Stores the arguments of one AppNotInstalledScreen call and makes that call again, in the same
 * order, whenever l runs. l casts its first argument to L0.k_2, ignores the second and returns
 * cc.q_2.a.
 */
package com.dranenix.authenticator.ui.watch.setup;

import s0.O_2;

public final class WatchSetupActionsLambda implements pc.p_2 {
  public final int $changed;
  
  public final pc.a_2 $onContinue;
  
  public final pc.a_2 $onBack;
  
  public final O_2 $navigationHolder;
  
  public final int $default;
  
  public WatchSetupActionsLambda(O_2 paramNavigationHolder, pc.a_2 paramFunction01, pc.a_2 paramFunction02, int paramInt1, int paramInt2) {
    this.$navigationHolder = paramNavigationHolder;
    this.$onBack = paramFunction01;
    this.$onContinue = paramFunction02;
    this.$changed = paramInt1;
    this.$default = paramInt2;
  }
  
  @Override
  public final Object l(Object param1Object1, Object param1Object2) {
    L0.k_2 composer = (L0.k_2)param1Object1;
    // The low bit of $changed is set first, so 4 is passed to s_2.O as 5, and 5 stays 5.
    AppNotInstalledScreenKt.AppNotInstalledScreen(this.$navigationHolder, this.$onBack, this.$onContinue, composer, E1.s_2.O(this.$changed | 0x1), this.$default);
    return cc.q_2.a;
  }
}
