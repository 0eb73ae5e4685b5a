/*
 * Captures the arguments of one codes section call so the composition runtime can replay it:
 * invoke takes the Composer from its first argument and calls CodesSectionComposablesKt.show again
 * with the same state, the same modifier, three single-argument callbacks and five no-argument
 * callbacks, in the order the constructor received them.
 */
package com.dranenix.authenticator.ui.settings.section.codes;

import compose.ComposerKeys;

import runtime.Composer;

import ui.Modifier;

import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class CodesSectionComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onGroupingStrategy;
    public final Function0 $onNextCodePlacement;
    public final Function0 $onRevealForLongTime;
    public final Function0 $onSectionAction;
    public final Function0 $onSectionClick;
    public final Function1 $onShowNextCode;
    public final Function1 $onTapToReveal;
    public final Function1 $onGroupingStrategyChanged;
    public final CodesSectionUiState $state;

    /**
     * The last two ints are the caller's changed and default bit masks, kept unchanged until the
     * replay.
     */
    public CodesSectionComposable(CodesSectionUiState codesSectionUiState, Modifier modifier, Function1 onTapToReveal, Function1 onShowNextCode, Function1 onGroupingStrategyChanged, Function0 onRevealForLongTime, Function0 onNextCodePlacement, Function0 onGroupingStrategy, Function0 onSectionClick, Function0 onSectionAction, int i, int i10) {
        this.$state = codesSectionUiState;
        this.$modifier = modifier;
        this.$onTapToReveal = onTapToReveal;
        this.$onShowNextCode = onShowNextCode;
        this.$onGroupingStrategyChanged = onGroupingStrategyChanged;
        this.$onRevealForLongTime = onRevealForLongTime;
        this.$onNextCodePlacement = onNextCodePlacement;
        this.$onGroupingStrategy = onGroupingStrategy;
        this.$onSectionClick = onSectionClick;
        this.$onSectionAction = onSectionAction;
        this.$$changed = i;
        this.$$default = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored changed mask is set before forwarding, so a stored 4
        // reaches show as 5; the default mask is passed through untouched.
        CodesSectionComposablesKt.show(this.$state, this.$modifier, this.$onTapToReveal, this.$onShowNextCode, this.$onGroupingStrategyChanged, this.$onRevealForLongTime, this.$onNextCodePlacement, this.$onGroupingStrategy, this.$onSectionClick, this.$onSectionAction, composer, ComposerKeys.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
