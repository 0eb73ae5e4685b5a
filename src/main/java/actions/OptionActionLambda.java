/*
 * Holds an import option, a callback, an action and a modifier, so a Compose caller can later show
 * EnterBackupPasswordDialogKt.EnterBackupPasswordDialog with just a composer.
 */
package actions;

import E1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionActionLambda implements Function2 {
    public final AuthenticatorImportOption option;
    public final Function1 callback;
    public final Function0 action;
    public final Modifier.Companion state;

    /**
     * invoke sends s_2.O(1) with a fixed 1, whatever int this constructor receives.
     */
    public /* synthetic */ OptionActionLambda(AuthenticatorImportOption authenticatorImportOption, Function1 function1, Function0 function0, Modifier.Companion companion, int n) {
        this.option = authenticatorImportOption;
        this.callback = function1;
        this.action = function0;
        this.state = companion;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = s_2.O(1);
        Function0 function0 = this.action;
        Modifier.Companion companion = this.state;
        // The argument order follows the dialog's parameters: option, then the Function1 callback,
        // then the Function0 action, then the modifier.
        EnterBackupPasswordDialogKt.EnterBackupPasswordDialog(this.option, this.callback, function0, companion, (Composer)composer, n);
        return Unit.INSTANCE;
    }
}
