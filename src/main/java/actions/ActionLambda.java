/*
 * Wraps a stored action and modifier in a two-argument Compose callback that renders
 * GotItDialogs.showGotItDialog with whatever composer it is given.
 */
package actions;

import E1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final Function0 action;
    public final Modifier.Companion state;
    public final /* synthetic */ int flags;

    public /* synthetic */ ActionLambda(Function0 action, Modifier.Companion state, int n) {
        this.action = action;
        this.state = state;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Bit 0 is forced on in the stored flags before they go through s_2.O and on to the
        // dialog, so a stored 4 becomes 5 for that call.
        int flags = s_2.O(this.flags | 1);
        GotItDialogs.showGotItDialog(this.action, this.state, (Composer)composer, flags);
        return Unit.INSTANCE;
    }
}
