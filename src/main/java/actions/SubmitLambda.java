/*
 * Bridges a no-argument trigger to a text callback: each invoke reads the current string from the
 * state and passes it on.
 */
package actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitLambda implements Function0 {
    public final Function1 callback;
    public final MutableState state;

    public /* synthetic */ SubmitLambda(Function1 function1, MutableState mutableState) {
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // The value is read at call time, so edits made to the state after construction are seen.
        String string2 = (String)this.state.getValue();
        this.callback.invoke((Object)string2);
        return Unit.INSTANCE;
    }
}
