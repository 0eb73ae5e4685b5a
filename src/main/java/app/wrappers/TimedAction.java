/*
 * Deferred call to MultiQrImportProgress that stores the progress state, modifier, timeout and
 * label and replays them when Compose invokes it.
 */
package app.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposerKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimedAction implements Function2 {
    public final Modifier context;
    public final String label;
    public final ImportProgressState owner;
    public final long timeoutMillis;

    public TimedAction(ImportProgressState progressState, Modifier modifier, long timeout, String str, int defaultMask) {
        this.owner = progressState;
        this.context = modifier;
        this.timeoutMillis = timeout;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Stored values go through unchanged; the int argument to invoke is unboxed and dropped,
        // and the key is fixed at ComposerKeys.key(49).
        MultiQrImportProgressKt.MultiQrImportProgress(this.owner, this.context, this.timeoutMillis, this.label, composer, ComposerKeys.key(49));
        return Unit.INSTANCE;
    }
}
