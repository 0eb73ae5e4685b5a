/*
 * Holds an encrypted-backup format, an enabled flag, two callbacks and a modifier, so a Compose
 * caller can later run ImportErrorKt.showImportErrorForType with only a composer and an int.
 */
package actions;

import E1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImportOptionLambda implements Function2 {
    public final AuthenticatorImportOption.Backup.Encrypted.Format option;
    public final boolean enabled;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Modifier.Companion state;
    /**
     * Kept as given; each invoke sets bit 0 on it and runs it through s_2.O, so a stored 0 reaches
     * the call as s_2.O(1).
     */
    public final /* synthetic */ int flags;

    public /* synthetic */ ImportOptionLambda(AuthenticatorImportOption.Backup.Encrypted.Format format, boolean bl, Function0 function0, Function0 function02, Modifier.Companion companion, int n) {
        this.option = format;
        this.enabled = bl;
        this.onStart = function0;
        this.onStop = function02;
        this.state = companion;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int flags = s_2.O(this.flags | 1);
        Modifier.Companion companion = this.state;
        // Arguments are passed in constructor order, so option, enabled, onStart and onStop keep
        // their positions.
        ImportErrorKt.showImportErrorForType(this.option, this.enabled, this.onStart, this.onStop, companion, (Composer)composer, flags);
        return Unit.INSTANCE;
    }
}
