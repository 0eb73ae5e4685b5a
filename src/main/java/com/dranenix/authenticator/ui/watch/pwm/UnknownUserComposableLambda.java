/*
 * Captures the state holder, modifier, five pc.a_2 callbacks and two flags of one
 * UnknownUserScreen call, and repeats that call with them each time l runs. l uses only its first
 * argument, cast to L0.k_2 as the composer, and returns q_2.a.
 */
package com.dranenix.authenticator.ui.watch.pwm;

import E1.s_2;

import cc.q_2;

import pc.p_2;

public final class UnknownUserComposableLambda implements p_2 {
  public final int $changed;
  
  public final pc.a_2 $onClose;
  
  public final pc.a_2 $onSecondaryClick;
  
  public final X0.h_2 $modifier;
  
  public final pc.a_2 $onPrimaryClick;
  
  public final UnknownUserState $stateHolder;
  
  public final int $default;
  
  public final pc.a_2 $onDismiss;
  
  public final pc.a_2 $onRetry;
  
  /**
   * The five pc.a_2 values are stored in parameter order as primary click, secondary click,
   * dismiss, retry and close, which is the order l passes them back.
   */
  public UnknownUserComposableLambda(UnknownUserState paramUnknownUserState, X0.h_2 paramModifier, pc.a_2 paramFunction01, pc.a_2 paramFunction02, pc.a_2 paramFunction03, pc.a_2 paramFunction04, pc.a_2 paramFunction05, int paramInt1, int paramInt2) {
    this.$stateHolder = paramUnknownUserState;
    this.$modifier = paramModifier;
    this.$onPrimaryClick = paramFunction01;
    this.$onSecondaryClick = paramFunction02;
    this.$onDismiss = paramFunction03;
    this.$onRetry = paramFunction04;
    this.$onClose = paramFunction05;
    this.$changed = paramInt1;
    this.$default = paramInt2;
  }
  
  @Override
  public final Object l(Object param1Object1, Object param1Object2) {
    L0.k_2 composer = (L0.k_2)param1Object1;
    // Setting the low bit of $changed means 8 is passed to s_2.O as 9, while an odd value such as
    // 9 is unchanged; $default goes through untouched.
    UnknownUserScreenKt.UnknownUserScreen(this.$stateHolder, this.$modifier, this.$onPrimaryClick, this.$onSecondaryClick, this.$onDismiss, this.$onRetry, this.$onClose, composer, s_2.O(this.$changed | 0x1), this.$default);
    return q_2.a;
  }
}
