/*
 * Declares one method that injects members into a given LpaImportAccountsFragment.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass;

public interface LpaImportAccountsFragmentInjector {
    void injectLpaImportAccounts(LpaImportAccountsFragment fragment);
}
