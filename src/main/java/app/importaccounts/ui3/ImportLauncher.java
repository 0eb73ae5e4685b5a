/*
 * Composable lambda that renders one of two screens, picked by which constructor built it. Kind 0
 * draws the from-file import screen for an import option with its two callbacks. Kind 1 draws the
 * options screen from a screen state, an arrangement and a change callback. Fields are stored
 * untyped and cast back in invoke, so each must hold the type its constructor took.
 */
package app.importaccounts.ui3;

import app.settings.options.OptionsScreen;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;

import compose.flags.ComposerKeys;
import compose.layout.Arrangement;
import compose.runtime.Composer;
import compose.state.ScreenState;
import compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImportLauncher implements Function2 {
    public final int kind;
    public final Object target;
    public final Modifier source;
    public final Object importer;
    public final Function callback;

    public ImportLauncher(AuthenticatorImportOption target, Modifier source, Function0 importer, Function0 callback, int flags) {
        this.kind = 0;
        this.target = target;
        this.source = source;
        this.importer = importer;
        this.callback = callback;
    }

    /**
     * Any kind other than 0 takes the options-screen branch in invoke.
     */
    public ImportLauncher(Modifier source, ScreenState target, Arrangement importer, Function1 callback, int flags) {
        this.kind = 1;
        this.source = source;
        this.target = target;
        this.importer = importer;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ComposerKeys.changedBits(49);
                AuthenticatorImportOption option = (AuthenticatorImportOption) this.target;
                Function0 onImport = (Function0) this.importer;
                Function0 onCallback = (Function0) this.callback;
                FromFileImportScreenKt.FromFileImportScreen(option, this.source, onImport, onCallback, composer, changed);
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer) composerArg;
                int changed = ComposerKeys.changedBits(1);
                Arrangement arrangement = (Arrangement) this.importer;
                Function1 onChange = (Function1) this.callback;
                OptionsScreen.show(this.source, (ScreenState) this.target, arrangement, onChange, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
