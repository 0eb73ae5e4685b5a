package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

/**
 * A compile-time constant, so code that reads it gets the value inlined at build time.
 */
public final class SelectAccountsToImportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int lazyMapKey = 0;
    // Keeps the view model type referenced for the lazy map key.
    static SelectAccountsToImportViewModel keepFieldType;
}
