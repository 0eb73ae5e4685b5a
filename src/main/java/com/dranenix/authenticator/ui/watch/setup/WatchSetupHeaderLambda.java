/*
 * Replays a WatchNotConnectedScreen call with the stored holder whenever l runs, using l's first
 * argument as the L0.k_2 composer.
 */
package com.dranenix.authenticator.ui.watch.setup;

import s0.O_2;

public final class WatchSetupHeaderLambda implements pc.p_2 {
  public final int $changed;
  
  public final O_2 $navigationHolder;
  
  /**
   * Only paramInt2 is kept, as $changed, and passed last; paramInt1 is dropped, and l hands s_2.O
   * a literal 1.
   */
  public WatchSetupHeaderLambda(O_2 paramNavigationHolder, int paramInt1, int paramInt2) {
    this.$navigationHolder = paramNavigationHolder;
    this.$changed = paramInt2;
  }
  
  @Override
  public final Object l(Object param1Object1, Object param1Object2) {
    L0.k_2 composer = (L0.k_2)param1Object1;
    WatchNotConnectedScreenKt.WatchNotConnectedScreen(this.$navigationHolder, composer, E1.s_2.O(1), this.$changed);
    return cc.q_2.a;
  }
}
