package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts;

public interface UnsupportedAccountsFragmentComponent {}
