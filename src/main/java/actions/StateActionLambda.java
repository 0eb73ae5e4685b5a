/*
 * Captures two callbacks and a modifier, so a Compose caller can render
 * ImportErrorKt.showImportErrorWithDefaults later given only a composer and an int.
 */
package actions;

import E1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateActionLambda implements Function2 {
    public final Function0 callback;
    public final Function0 other;
    public final Modifier.Companion state;
    public final /* synthetic */ int flags;

    public /* synthetic */ StateActionLambda(Function0 callback, Function0 other, Modifier.Companion state, int n) {
        this.callback = callback;
        this.other = other;
        this.state = state;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Bit 0 is forced on in the stored flags before s_2.O, so a stored 2 arrives as 3 and a
        // stored 3 stays 3.
        int flags = s_2.O(this.flags | 1);
        Function0 function0 = this.other;
        Modifier.Companion companion = this.state;
        // callback goes first and other second, matching the constructor order.
        ImportErrorKt.showImportErrorWithDefaults(this.callback, function0, companion, (Composer)composer, flags);
        return Unit.INSTANCE;
    }
}
