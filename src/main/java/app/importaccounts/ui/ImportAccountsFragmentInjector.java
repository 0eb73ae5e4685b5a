/*
 * Members-injection hook that the fragment base calls once on attach to fill an
 * ImportAccountsFragment.
 */
package app.importaccounts.ui;

import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment;

public interface ImportAccountsFragmentInjector {
	void injectImportAccounts(ImportAccountsFragment importAccountsFragment);
}
