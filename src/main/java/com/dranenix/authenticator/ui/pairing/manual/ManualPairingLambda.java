/*
 * Defers a call to ManualEntryFields until the Compose runtime invokes it. The constructor stores
 * seventeen values: three inputs, their three change handlers, the options, the state, the
 * selection and navigation callbacks, a modifier and the layout flags. invoke then passes all of
 * them, plus the Composer it receives, to that composable in the same order.
 */
package com.dranenix.authenticator.ui.pairing.manual;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes the manual entry fields with the captured arguments. */
public final class ManualPairingLambda implements Function2 {
    /**
     * Held only to be forwarded: invoke passes each field to the argument position that matches
     * its declaration order.
     */
    public final ka.n_2 $firstInput;
    public final ka.n_2 $secondInput;
    public final ka.n_2 $thirdInput;
    public final Function1 $onFirstInputChange;
    public final Function1 $onSecondInputChange;
    public final Function1 $onThirdInputChange;
    public final Bc.b_2 $options;
    public final PairUiState $state;
    public final Function1 $onOptionSelected;
    public final Function0 $onClose;
    public final boolean $showBack;
    public final Function0 $onDone;
    public final Function0 $onNext;
    public final Function0 $onSuccess;
    public final Modifier $modifier;
    public final boolean $isLandscape;
    public final boolean $isCompact;

    /**
     * Stores each argument by reference in the field of the same name without checking it, so a
     * mutable object changed after construction is seen in its new form at the next invoke.
     */
    public ManualPairingLambda(ka.n_2 firstInput, ka.n_2 secondInput, ka.n_2 thirdInput, Function1 onFirstInputChange, Function1 onSecondInputChange, Function1 onThirdInputChange, Bc.b_2 options, PairUiState state, Function1 onOptionSelected, Function0 onClose, boolean showBack, Function0 onDone, Function0 onNext, Function0 onSuccess, Modifier modifier, boolean isLandscape, boolean isCompact, int i) {
        this.$firstInput = firstInput;
        this.$secondInput = secondInput;
        this.$thirdInput = thirdInput;
        this.$onFirstInputChange = onFirstInputChange;
        this.$onSecondInputChange = onSecondInputChange;
        this.$onThirdInputChange = onThirdInputChange;
        this.$options = options;
        this.$state = state;
        this.$onOptionSelected = onOptionSelected;
        this.$onClose = onClose;
        this.$showBack = showBack;
        this.$onDone = onDone;
        this.$onNext = onNext;
        this.$onSuccess = onSuccess;
        this.$modifier = modifier;
        this.$isLandscape = isLandscape;
        this.$isCompact = isCompact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer given by the runtime is passed straight through, so the fields compose into
        // the caller's composition.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The final argument is a fixed constant run through E1.s_2.O rather than anything taken
        // from the caller, so every invoke passes the same value.
        ManualPairingFormKt.ManualEntryFields(this.$firstInput, this.$secondInput, this.$thirdInput, this.$onFirstInputChange, this.$onSecondInputChange, this.$onThirdInputChange, this.$options, this.$state, this.$onOptionSelected, this.$onClose, this.$showBack, this.$onDone, this.$onNext, this.$onSuccess, this.$modifier, this.$isLandscape, this.$isCompact, composer, E1.s_2.O(100663297));
        // Function2 must return an object, so the Kotlin Unit singleton stands in for "no result".
        return Unit.INSTANCE;
    }
}
