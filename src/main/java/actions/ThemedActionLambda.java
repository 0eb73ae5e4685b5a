/*
 * Holds the arguments for ImportErrorKt.showImportError (an enabled flag, an a_2 value and two
 * callbacks) until a Compose caller supplies the composer.
 */
package actions;

import E1.s_2;

import T0.a_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedActionLambda implements Function2 {
    public final boolean enabled;
    public final a_2 state;
    public final Function0 first;
    public final Function0 second;
    public final /* synthetic */ int flags;

    public /* synthetic */ ThemedActionLambda(boolean enabled, a_2 state, Function0 first, Function0 second, int n) {
        this.enabled = enabled;
        this.state = state;
        this.first = first;
        this.second = second;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Bit 0 is set on the stored flags before s_2.O, so a stored 8 arrives as 9.
        int flags = s_2.O(this.flags | 1);
        a_2 composableLambda = this.state;
        Function0 function0 = this.first;
        Function0 function02 = this.second;
        // Arguments go in constructor order: enabled, the stored a_2, first, then second.
        ImportErrorKt.showImportError(this.enabled, composableLambda, function0, function02, (Composer)composer, flags);
        return Unit.INSTANCE;
    }
}
