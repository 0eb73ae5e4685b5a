/*
 * Defers a call to GotItDialogKt.showGotItDialog, holding its action, modifier and flags until a
 * Compose caller supplies the composer.
 */
package actions;

import E1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateFlagLambda implements Function2 {
    public final Function0 action;
    public final Modifier.Companion state;
    public final /* synthetic */ int flags;

    public /* synthetic */ StateFlagLambda(Function0 action, Modifier.Companion state, int n) {
        this.action = action;
        this.state = state;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // The stored flags gain bit 0 before s_2.O, so 0 arrives as 1 and 6 as 7, while odd values
        // pass through unchanged.
        int flags = s_2.O(this.flags | 1);
        GotItDialogKt.showGotItDialog(this.action, this.state, (Composer)composer, flags);
        return Unit.INSTANCE;
    }
}
