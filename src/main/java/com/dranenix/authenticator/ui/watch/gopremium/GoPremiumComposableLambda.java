/*
 * Captures the arguments of one WatchGoPremiumScreen call and makes that call again each time l
 * runs. l reads only its first argument, casts it to L0.k_2 as the composer and returns cc.q_2.a.
 */
package com.dranenix.authenticator.ui.watch.gopremium;

import E1.s_2;

public final class GoPremiumComposableLambda implements pc.p_2 {
  public final int $changed;
  
  public final WatchGoPremiumState $stateHolder;
  
  public final pc.a_2 $onPrimaryClick;
  
  public final X0.h_2 $modifier;
  
  public final pc.a_2 $onSecondaryClick;
  
  public final int $default;
  
  public final pc.a_2 $onDismiss;
  
  public GoPremiumComposableLambda(WatchGoPremiumState paramWatchGoPremiumState, X0.h_2 paramModifier, pc.a_2 paramFunction01, pc.a_2 paramFunction02, pc.a_2 paramFunction03, int paramInt1, int paramInt2) {
    this.$stateHolder = paramWatchGoPremiumState;
    this.$modifier = paramModifier;
    this.$onPrimaryClick = paramFunction01;
    this.$onSecondaryClick = paramFunction02;
    this.$onDismiss = paramFunction03;
    this.$changed = paramInt1;
    this.$default = paramInt2;
  }
  
  @Override
  public final Object l(Object param1Object1, Object param1Object2) {
    L0.k_2 composer = (L0.k_2)param1Object1;
    // The low bit of $changed is set before s_2.O sees it: 6 is passed as 7, while an odd value
    // such as 7 stays 7. $default is passed as stored.
    WatchGoPremiumScreenKt.WatchGoPremiumScreen(this.$stateHolder, this.$modifier, this.$onPrimaryClick, this.$onSecondaryClick, this.$onDismiss, composer, s_2.O(this.$changed | 0x1), this.$default);
    return cc.q_2.a;
  }
}
