/*
 * Keeps a modifier and three click handlers, and replays a SendReviewScreen call with them when it
 * is invoked with a Composer and an Integer. The change flags handed to that call are computed
 * from a constant, not from any stored value.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimpleRecomposeWrapper implements Function2 {

    public final Modifier modifier;

    public final Function0<Unit> onReport;

    public final Function0<Unit> onReview;

    public final Function0<Unit> onSend;

    public SimpleRecomposeWrapper(Modifier modifier, Function0<Unit> onSend, Function0<Unit> onReview, Function0<Unit> onReport, int i) {
        this.modifier = modifier;
        this.onSend = onSend;
        this.onReview = onReview;
        this.onReport = onReport;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags always come from the fixed value 7, so every replay reports the same change
        // state no matter how this object was built.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        SendReviewScreenKt.SendReviewScreen(modifier, onSend, onReview, onReport, composer, changed);
        return Unit.INSTANCE;
    }
}
