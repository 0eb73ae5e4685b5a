package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts;

public final class UnsupportedAccountsToImportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * A compile-time constant, so code that reads it gets the value inlined at build time.
     */
    public static final int lazyMapKey = 0;
    // Keeps the view model type referenced for the lazy map key.
    static UnsupportedAccountsToImportViewModel keepFieldType;
}
