/*
 * Captures a modifier and three no-argument callbacks so that a composition can later call this as
 * a two-argument function. Each call renders SuggestionScreen with the captured values on the
 * Composer it is given.
 */
package app.ui.callbacks;

import runtime.Composer;
import composition.ComposerKeys;
import modifiers.Modifier;
import core.Unit;
import functions.Function0;
import functions.Function2;

public final class ReviewBlockInvoker implements Function2 {
    public final Modifier modifier;
    public final Function0 onRateSelected;
    public final Function0 onSendFeedback;
    public final Function0 onNoThanks;

    public ReviewBlockInvoker(Modifier modifier, Function0 onRateSelected, Function0 onSendFeedback, Function0 onNoThanks, int ignored) {
        this.modifier = modifier;
        this.onRateSelected = onRateSelected;
        this.onSendFeedback = onSendFeedback;
        this.onNoThanks = onNoThanks;
    }

    @Override
    public Object invoke(Object first, Object changed) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) first;
        ((Integer) changed).intValue();
        // The int from ComposerKeys.groupKey is passed as SuggestionScreen's final argument.
        int combinedModifiersMask = ComposerKeys.groupKey(7);
        SuggestionScreenKt.SuggestionScreen(
                this.modifier,
                this.onRateSelected,
                this.onSendFeedback,
                this.onNoThanks,
                composer,
                combinedModifiersMask);
        // The function type needs a return value, and Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
