/*
 * Captures the arguments of one SortComposables.SortOptionList call so that l can replay that call
 * with whatever composer object it is given.
 */
package com.dranenix.authenticator.ui.sort;

import E1.s_2;

import cc.q_2;

import pc.p_2;

import s0.O_2;

public final class SortHeaderLambda implements p_2 {
  public final jc.a_2 options;

  public final SortOption selectedOption;

  public final pc.l_2 onSelect;

  public final X0.h_2 modifier;

  public final O_2 palette;

  public SortHeaderLambda(jc.a_2 options, SortOption selectedOption, pc.l_2 onSelect,
      X0.h_2 modifier, O_2 palette, int changed) {
    this.options = options;
    this.selectedOption = selectedOption;
    this.onSelect = onSelect;
    this.modifier = modifier;
    this.palette = palette;
  }

  @Override
  public final Object l(Object composerArg, Object changedArg) {
    L0.k_2 composer = (L0.k_2) composerArg;
    ((Integer) changedArg).intValue();
    // Flags come from s_2.O applied to the fixed 3073; the Integer in changedArg is unboxed but
    // does not feed this value.
    int flags = s_2.O(3073);
    O_2 currentPalette = palette;
    SortComposables.SortOptionList(options, selectedOption, onSelect, modifier, currentPalette, composer, flags);
    return q_2.a;
  }
}
