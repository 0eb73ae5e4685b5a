/*
 * Holds a zero int KEY and a static field typed as TransferAccountsSectionViewModel.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts;

public final class TransferAccountsSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
    static TransferAccountsSectionViewModel keepFieldType;
}
