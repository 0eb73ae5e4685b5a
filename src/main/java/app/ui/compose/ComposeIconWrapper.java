/*
 * Keeps the arguments of one AlnoMexUtils.AccountPairingScreen call and replays that call with the
 * Composer supplied to invoke. The arguments are a click handler, a shape, three long values, a
 * content lambda and a text style. Before the replay, the first flag word gets its low bit set and
 * is then updated, and the defaults word is passed on as stored.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import alnomex.AlnoMexUtils;

public final class ComposeIconWrapper implements Function2 {

    public final int $$changed;
    public final int $$default;

    public final long backgroundColorText;

    public final ComposableLambdaImpl content;

    public final long iconTint;

    public final long textColor;

    public final Function0 onClick;

    public final Shape shape;

    public final TextStyle textStyle;

    public ComposeIconWrapper(Function0 function0, Shape shape, long j, long j2, long j3, ComposableLambdaImpl composableLambda, TextStyle textStyle, int i, int i2) {
        this.onClick = function0;
        this.shape = shape;
        this.backgroundColorText = j;
        this.iconTint = j2;
        this.textColor = j3;
        this.content = composableLambda;
        this.textStyle = textStyle;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument above is only type- and null-checked. Setting bit 1 before
        // updateChangedFlags turns, for example, a stored 4 into 5.
        int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TextStyle textStyle = this.textStyle;
        int i3 = this.$$default;
        AlnoMexUtils.AccountPairingScreen(this.onClick, this.shape, this.backgroundColorText, this.iconTint, this.textColor, this.content, textStyle, composer, i2, i3);
        return Unit.INSTANCE;
    }
}
