/*
 * Holds the arguments of one ReviewScreen call so that the call can be replayed with the Composer
 * passed to invoke. The stored modifier and three click handlers go back in unchanged. Only the
 * change flags are adjusted before the replay, and the defaults word is passed on as stored.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final int $$changed;
    public final int $default;

    public final Function0 onListCleanClick;

    public final Function0 onReportIssueClick;

    public final Modifier modifier;

    public final Function0 onSendFeedbackClick;

    public RecomposeWrapper(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.modifier = modifier;
        this.onSendFeedbackClick = function0;
        this.onReportIssueClick = function02;
        this.onListCleanClick = function03;
        this.$$changed = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked: the cast and getClass throw if it is null or of
        // another type, and its value is not used. The stored flags get bit 1 set before
        // updateChangedFlags; for example, a stored 0 goes in as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onListCleanClick = this.onListCleanClick;
        int i2 = this.$default;
        ReviewScreenKt.ReviewScreen(this.modifier, this.onSendFeedbackClick, this.onReportIssueClick, onListCleanClick, composer, changed, i2);
        return Unit.INSTANCE;
    }
}
