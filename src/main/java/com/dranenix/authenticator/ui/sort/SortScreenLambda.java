/*
 * Holds the state, modifier and two handlers of a SortComposables.SortScreen call so that l can
 * repeat it with whichever composer object it receives.
 */
package com.dranenix.authenticator.ui.sort;

import E1.s_2;

import cc.q_2;

import pc.p_2;

public final class SortScreenLambda implements p_2 {
  public final SortDialogState state;

  public final X0.h_2 modifier;

  public final pc.l_2 onSelect;

  public final pc.a_2 onDismiss;

  public SortScreenLambda(SortDialogState state, X0.h_2 modifier, pc.l_2 onSelect,
      pc.a_2 onDismiss, int changed) {
    this.state = state;
    this.modifier = modifier;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object l(Object composerArg, Object changedArg) {
    L0.k_2 composer = (L0.k_2) composerArg;
    ((Integer) changedArg).intValue();
    // Flags are s_2.O of the fixed 1, regardless of changedArg or the constructor's changed
    // argument.
    int flags = s_2.O(1);
    pc.l_2 selectHandler = onSelect;
    pc.a_2 dismissHandler = onDismiss;
    SortComposables.SortScreen(state, modifier, selectHandler, dismissHandler, composer, flags);
    return q_2.a;
  }
}
