/*
 * Declares the injection hook that fills in a FromFileImportAccountsFragment's dependencies.
 */
package app.importaccounts.ui3;

import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;

public interface FromFileImportInjector {
   void injectFromFileImportAccounts(FromFileImportAccountsFragment fragment);
}
