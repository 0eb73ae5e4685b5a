/*
 * Deferred call to ScannedPartMessage that holds two ints, a modifier and a label until Compose
 * invokes it with a Composer.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposerKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedAction implements Function2 {
    public final Modifier context;
    public final String label;
    public final int primaryArg;
    public final int secondaryArg;

    public ParameterizedAction(int arg0, int arg1, Modifier modifier, String str, int i) {
        this.primaryArg = arg0;
        this.secondaryArg = arg1;
        this.context = modifier;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The invoke argument is unboxed and ignored; the key passed is always
        // ComposerKeys.key(385), and primaryArg comes before secondaryArg in the call.
        MultiQrImportProgressKt.ScannedPartMessage(this.primaryArg, this.secondaryArg, this.context, this.label, composer, ComposerKeys.key(385));
        return Unit.INSTANCE;
    }
}
