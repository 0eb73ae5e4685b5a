/*
 * Serves two one-argument callbacks, chosen by index. Index 0 forwards the current text of a
 * MutableState to a Function1 when a keyboard action fires. Any other index takes a Throwable and
 * removes a stored Runnable through dispatcher.u.removeCallbacks.
 */
package actions;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyboardActionLambda implements Function1 {
    public final /* synthetic */ int index;
    public final Object receiver;
    public final Object state;

    public /* synthetic */ KeyboardActionLambda(Object receiver, int n, Object state) {
        this.index = n;
        this.receiver = receiver;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            default: {
                Throwable throwable = (Throwable)object;
                // The receiver must be an Fc.d_2 and the state a Runnable, or these casts throw
                // ClassCastException.
                Fc.d_2 dispatcher = (Fc.d_2)this.receiver;
                Runnable runnable = (Runnable)this.state;
                dispatcher.u.removeCallbacks(runnable);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        KeyboardActionScope keyboardActionScope = (KeyboardActionScope)object;
        Intrinsics.checkNotNullParameter(keyboardActionScope, "$this$KeyboardActions");
        // The text is read when the action fires, so the callback gets the latest value, not one
        // captured at construction.
        String string2 = (String)((MutableState)this.state).getValue();
        Function1 function1 = (Function1)this.receiver;
        function1.invoke((Object)string2);
        return Unit.INSTANCE;
    }
}
