/*
 * Fills a LazyColumn with one row per entry in the state's options list. Each row is built by
 * OptionRowContent, which receives the options, the state and the item-content callback.
 */
package com.dranenix.authenticator.ui.settings.section.codes.nextcode;

import common.ItemContentTypeLambda;

import core.Unit;

import java.util.List;

import functions.Function1;

import intrinsics.Intrinsics;

import lazylist.LazyListScope;

import lambdas.ComposableLambda;

public final class NextCodeListContent implements Function1 {
   public final NextCodePlacementSelectorState state;
   public final Function1 itemContent;

   public NextCodeListContent(NextCodePlacementSelectorState state, Function1 itemContent) {
      this.state = state;
      this.itemContent = itemContent;
   }

   @Override
   public final Object invoke(Object receiver) {
      LazyListScope scope = (LazyListScope)receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
      NextCodePlacementSelectorState state = this.state;
      // The list is read once per invoke. The item count and the row content both use this same
      // list.
      List options = state.options;
      int size = options.size();
      ItemContentTypeLambda contentType = new ItemContentTypeLambda(3, options);
      OptionRowContent rowContent = new OptionRowContent(options, state, this.itemContent);
      // A null key leaves rows keyed by position, so reordering the options moves per-row state
      // with the index, not the option.
      scope.items(size, null, contentType, new ComposableLambda(-632812321, true, rowContent));
      return Unit.INSTANCE;
   }
}
