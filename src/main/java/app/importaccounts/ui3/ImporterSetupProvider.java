/*
 * Supplies values on demand, chosen by kind. Kind 0 builds the view-model creation extras for a
 * from-file import fragment. It picks the importer registered for the fragment's chosen option and
 * attaches a UiCallback that turns that importer into a view model. Kind 1 calls the held
 * Function1 with 0, and any other kind returns the held argument unchanged.
 */
package app.importaccounts.ui3;

import app.hilt.ViewModelKeys;
import app.hilt.ktx.ExtrasCallback;
import app.importers.ImporterRegistry;
import app.inject.Provider;
import app.viewmodel.CreationExtras;
import app.viewmodel.MutableCreationExtras;

import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImporterSetupProvider implements Function0 {
    public final int kind;
    public final Object arg;

    public ImporterSetupProvider(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0: {

                FromFileImportAccountsFragment fragment = (FromFileImportAccountsFragment) this.arg;
                AuthenticatorImportOption option = ((FromFileImportAccountsFragmentArgs) fragment.argsProvider.getValue()).authenticatorOption;
                ImporterRegistry importers = fragment.importers;
                // An unset importers field means injection has not run yet. The Kotlin helper then
                // throws UninitializedPropertyAccessException naming the field.
                if (importers == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("importers");
                    throw null;
                }

                Object importer = importers.get(option);
                // Every option offered needs an importer in the registry. A missing one fails with
                // the option in the message.
                if (importer == null) {
                    throw new IllegalArgumentException("no importer found with option " + option);
                }

                Provider provider = (Provider) importer;
                CreationExtras defaultExtras = fragment.getDefaultViewModelCreationExtras();
                // Kind 0 of UiCallback later receives the factory, takes a BackupImporter from
                // this provider and passes it to the factory's create.
                UiCallback callback = new UiCallback(0, provider);
                // Copy the default extras and attach the view-model creation callback
                CreationExtras extras = new MutableCreationExtras((MutableCreationExtras) defaultExtras);
                Object callbackKey = ViewModelKeys.CREATION_CALLBACK;
                extras.map.put(callbackKey, new ExtrasCallback(callback));
                return extras;
            }

            case 1: {

                Integer value = Integer.valueOf(0);
                ((Function1) this.arg).invoke(value);
                return Unit.INSTANCE;
            }

            default:
                return this.arg;
        }
    }
}
