/*
 * One Function2 class serves two composable calls. Each constructor fixes $kind and fills the same
 * three fields. invoke switches on $kind and casts $modifier back to the type that the matching
 * constructor stored.
 */
package com.dranenix.authenticator.ui.pairing.options;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dranenix.authenticator.ui.tutorial.TutorialFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Kind 0 recomposes a suggested site item, kind 1 a tutorial illustration. */
public final class OptionsActionLambda implements Function2 {
    public final String $$dirty;
    public final Modifier $composer;
    public final Object $modifier;
    public final int $kind;

    public OptionsActionLambda(SuggestedSiteOption suggestedSiteOption, Modifier modifier, String str, int i) {
        this.$kind = 0;
        this.$modifier = suggestedSiteOption;
        this.$composer = modifier;
        this.$$dirty = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set $kind, to 0 or 1; every value other than 0 takes the
        // default branch.
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The cast holds because kind 0 is set only by the constructor that stores a
                // SuggestedSiteOption in $modifier.
                AddAccountOptionsKt.SuggestedSiteItem((SuggestedSiteOption) this.$modifier, this.$composer, this.$$dirty, composer, E1.s_2.O(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int u = E1.s_2.O(7);
                i1.b_2 painter = (i1.b_2) this.$modifier;
                String str = this.$$dirty;
                // The argument order differs from the other branch: the Modifier comes first here,
                // then the painter, then the string.
                TutorialFragmentKt.TutorialIllustration(this.$composer, painter, str, composer2, u);
                return Unit.INSTANCE;
        }
    }

    /**
     * Puts the Modifier in $composer and the painter in $modifier, the same slots the first
     * constructor uses for its Modifier and option.
     */
    public OptionsActionLambda(Modifier modifier, i1.b_2 painter, String str, int i) {
        this.$kind = 1;
        this.$composer = modifier;
        this.$modifier = painter;
        this.$$dirty = str;
    }
}
