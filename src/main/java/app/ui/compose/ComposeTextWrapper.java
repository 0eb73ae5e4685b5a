/*
 * Holds the arguments of one AlertDialogs.AlertDialogSlots call and re-issues that call with the
 * Composer given to invoke. The arguments are an action handler, three composable slot lambdas, a
 * modifier, a shape, two long values and a text style. Every value is passed positionally, so
 * their order must match between the constructor, the fields and the replayed call.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeTextWrapper implements Function2 {

    public final int $$changed;
    public final int $$default;

    public final ComposableLambdaImpl actions;

    public final long backgroundColor;

    public final ComposableLambdaImpl body;

    public final long contentColor;

    public final Modifier modifier;

    public final Function0 onClickAction;

    public final ComposableLambdaImpl placeholder;

    public final Shape shape;

    public final TextStyle tonalElevation;

    public ComposeTextWrapper(Function0 function0, ComposableLambdaImpl composableLambda, Modifier modifier, ComposableLambdaImpl composableLambda2, ComposableLambdaImpl composableLambda3, Shape shape, long j, long j2, TextStyle textStyle, int i, int i2) {
        this.onClickAction = function0;
        this.body = composableLambda;
        this.modifier = modifier;
        this.placeholder = composableLambda2;
        this.actions = composableLambda3;
        this.shape = shape;
        this.backgroundColor = j;
        this.contentColor = j2;
        this.tonalElevation = textStyle;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked and then ignored. Only one change-flag word exists
        // here; a stored 6, for example, becomes 7 before updateChangedFlags, and the defaults
        // word is left as stored.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i3 = this.$$default;
        AlertDialogs.AlertDialogSlots(this.onClickAction, this.body, this.modifier, this.placeholder, this.actions, this.shape, this.backgroundColor, this.contentColor, this.tonalElevation, composer, i2, i3);
        return Unit.INSTANCE;
    }
}
