/*
 * Fills a scope object with one entry per option: scope.d receives the option count, an N0_2 built
 * on the options, and a SortOptionRow carrying the options, the selected option and the callback.
 */
package com.dranenix.authenticator.ui.sort;

import E0.N0_2;

import cc.q_2;

import t0.z_2;

public final class SortListContentLambda implements pc.l_2 {
  public final jc.a_2 $options;

  public final SortOption $selectedOption;

  public final pc.l_2 $onSelect;

  public SortListContentLambda(jc.a_2 options, SortOption selectedOption, pc.l_2 onSelect) {
    $options = options;
    $selectedOption = selectedOption;
    $onSelect = onSelect;
  }

  @Override
  public final Object p(Object scopeArg) {
    z_2 scope = (z_2) scopeArg;
    qc.k_2.e(scope, "$this$LazyColumn");
    jc.a_2 options = $options;
    // An empty options list passes a count of 0 to scope.d.
    int count = options.size();
    N0_2 contentType = new N0_2(3, options);
    scope.d(count, null, contentType, new T0.a_2(-632812321, true, new SortOptionRow(
            options, $selectedOption, $onSelect)));
    return q_2.a;
  }
}
