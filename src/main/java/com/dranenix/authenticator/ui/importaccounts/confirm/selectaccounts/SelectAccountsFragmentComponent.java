/*
 * Empty type the base fragment casts its generated component to.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

public interface SelectAccountsFragmentComponent {}
