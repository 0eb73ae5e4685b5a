/*
 * Defers a call to SiteHeader, passing the stored OptionsViewState, Modifier and string in
 * constructor order along with the Composer supplied to invoke.
 */
package com.dranenix.authenticator.ui.pairing.options;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposes the site header with the captured arguments. */
public final class SelectionContentLambda implements Function2 {
    /**
     * Holds the OptionsViewState, which is the first SiteHeader argument.
     */
    public final OptionsViewState $composer;
    public final Modifier $padding;
    public final String $state;

    public SelectionContentLambda(OptionsViewState optionsViewState, Modifier modifier, String str, int i) {
        this.$composer = optionsViewState;
        this.$padding = modifier;
        this.$state = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The last argument is the fixed result of E1.s_2.O(1), whatever int invoke receives.
        AddAccountOptionsKt.SiteHeader(this.$composer, this.$padding, this.$state, composer, E1.s_2.O(1));
        return Unit.INSTANCE;
    }
}
