/*
 * Builds the LazyColumn items from the captured AddAccountState. Its isSearchBarShowing flag
 * chooses between one block of search results and a sequence of top list, two single entries and
 * bottom list. Each list becomes one items call sized to that list, with a content-type object
 * built over the list and an item composable. Every item composable gets the same two floats plus
 * one captured callback.
 */
package com.dranenix.authenticator.ui.pairing.options;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/* Fills the LazyColumn: search results only, or both lists with a header and search field between them. */
public final class OptionsListLazyColumnLambda implements Function1 {
    public final Bc.b_2 $accounts;
    /**
     * Together with $composer, this is one of the two floats handed to every item composable,
     * always passed first.
     */
    public final float $display;
    public final List $modifier;
    public final Function1 $onBack;
    public final Function1 $onClose;
    public final boolean $onMove;
    public final Function0 $onToggle;
    public final Bc.b_2 $state;
    public final float $composer;
    /**
     * Holds the AddAccountState whose isSearchBarShowing flag is read on each invoke, so the
     * branch follows the state at that moment.
     */
    public final AddAccountState $padding;

    public OptionsListLazyColumnLambda(AddAccountState addAccountState, List list, Bc.b_2 persistentList, Bc.b_2 persistentList2, float f, float f2, Function1 function1, Function1 function12, boolean z, Function0 function0) {
        this.$padding = addAccountState;
        this.$modifier = list;
        this.$accounts = persistentList;
        this.$state = persistentList2;
        this.$display = f;
        this.$composer = f2;
        this.$onBack = function1;
        this.$onClose = function12;
        this.$onMove = z;
        this.$onToggle = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        if (this.$padding.isSearchBarShowing) {
            List list = this.$modifier;
            int size = list.size();
            D0.k0_2 contentType = new D0.k0_2(2, list);
            SearchResultItemContent itemContent = new SearchResultItemContent(list, this.$display, this.$composer, this.$onBack);
            // Keys are null, so items are identified by their position; an empty list adds no
            // items.
            lazyListScope.items(size, null, contentType, new ComposableLambdaImpl(-632812321, true, itemContent));
        } else {
            List list2 = this.$accounts;
            int size2 = list2.size();
            TopListContentType topContentType = new TopListContentType(0, list2);
            // The top list gets $onClose, while the search results and the bottom list both get
            // $onBack.
            TopListItemContent topItemContent = new TopListItemContent(list2, this.$display, this.$composer, this.$onClose);
            lazyListScope.items(size2, null, topContentType, new ComposableLambdaImpl(-632812321, true, topItemContent));
            // With 3 top entries and 5 bottom entries, the column holds 3 items, then the two
            // single entries added here and below, then 5 items.
            LazyListScope.f(lazyListScope, AddAccountComposablesKt.lambda1, 3);
            // The search field entry receives the boolean $onMove, the $onToggle callback and the
            // first float.
            SearchFieldItemContent searchFieldContent = new SearchFieldItemContent(this.$onMove, this.$onToggle, this.$display);
            LazyListScope.f(lazyListScope, new ComposableLambdaImpl(-1741362063, true, searchFieldContent), 3);
            List list3 = this.$state;
            int size3 = list3.size();
            BottomListContentType bottomContentType = new BottomListContentType(0, list3);
            BottomListItemContent bottomItemContent = new BottomListItemContent(list3, this.$display, this.$composer, this.$onBack);
            lazyListScope.items(size3, null, bottomContentType, new ComposableLambdaImpl(-632812321, true, bottomItemContent));
        }
        return Unit.INSTANCE;
    }
}
