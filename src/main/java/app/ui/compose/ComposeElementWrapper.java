/*
 * Captures every argument of one AlertDialogs.AlertDialog call, fourteen values plus three flag
 * words, and replays that call with the Composer given to invoke. Invoke checks its Integer
 * argument, adjusts the two change-flag words and passes the defaults word through unchanged.
 * Values are stored and passed on positionally in constructor order, so any change to the
 * constructor, the fields or the replayed call must keep all three in step.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeElementWrapper implements Function2 {

    /**
     * First change-flag word; it is the only one that gets its low bit set before being updated
     * for the replay.
     */
    public final int $$changed;

    /**
     * Second change-flag word, updated as stored without any extra bit.
     */
    public final int $$changed1;
    /**
     * Defaults word, passed to AlertDialog exactly as the constructor received it.
     */
    public final int $$default;

    public final Function2 colors;

    public final String contentDescription;

    public final Function0 icon;

    public final Function2 interactionSource;

    public final Modifier modifier;

    public final Function0 onClickIcon;

    public final Function0 onLongClickIcon;

    public final long primaryActionColor;

    public final String primaryActionName;

    public final long secondaryActionColor;

    public final Shape shape;

    public final boolean showIcon;

    public final TextStyle tonalElevation;

    public final boolean and;

    public ComposeElementWrapper(Function0 function0, String str, Function0 function02, Modifier modifier, String str2, Function0 function03, boolean z, boolean z2, Function2 function2, Function2 function22, Shape shape, long j, long j2, TextStyle textStyle, int i, int i2, int i3) {
        this.onClickIcon = function0;
        this.primaryActionName = str;
        this.onLongClickIcon = function02;
        this.modifier = modifier;
        this.contentDescription = str2;
        this.icon = function03;
        this.and = z;
        this.showIcon = z2;
        this.colors = function2;
        this.interactionSource = function22;
        this.shape = shape;
        this.primaryActionColor = j;
        this.secondaryActionColor = j2;
        this.tonalElevation = textStyle;
        this.$$changed = i;
        this.$$changed1 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: a stored first word of 0 goes into updateChangedFlags as 1, while the second
        // word goes in unchanged.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int i3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int i4 = this.$$default;
        AlertDialogs.AlertDialog(this.onClickIcon, this.primaryActionName, this.onLongClickIcon, this.modifier, this.contentDescription, this.icon, this.and, this.showIcon, this.colors, this.interactionSource, this.shape, this.primaryActionColor, this.secondaryActionColor, this.tonalElevation, composer, i2, i3, i4);
        return Unit.INSTANCE;
    }
}
