/*
 * Replays an AllSetScreen call with the stored holder and callback whenever l runs, taking the
 * L0.k_2 composer from l's first argument.
 */
package com.dranenix.authenticator.ui.watch.setup;

import s0.O_2;

public final class WatchSetupContentLambda implements pc.p_2 {
  public final int $changed;
  
  public final pc.a_2 $onContinue;
  
  public final O_2 $navigationHolder;
  
  /**
   * Only paramInt2 is kept, in $changed, and l passes it as the last AllSetScreen argument;
   * paramInt1 is not stored.
   */
  public WatchSetupContentLambda(O_2 paramNavigationHolder, pc.a_2 paramFunction0, int paramInt1, int paramInt2) {
    this.$navigationHolder = paramNavigationHolder;
    this.$onContinue = paramFunction0;
    this.$changed = paramInt2;
  }
  
  @Override
  public final Object l(Object param1Object1, Object param1Object2) {
    L0.k_2 composer = (L0.k_2)param1Object1;
    AllSetScreenKt.AllSetScreen(this.$navigationHolder, this.$onContinue, composer, E1.s_2.O(1), this.$changed);
    return cc.q_2.a;
  }
}
