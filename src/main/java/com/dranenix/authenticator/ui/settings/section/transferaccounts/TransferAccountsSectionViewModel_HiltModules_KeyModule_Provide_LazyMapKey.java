/*
 * Same shape as the binds key holder: a zero KEY and a static field typed as the view model.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts;

public final class TransferAccountsSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
    static TransferAccountsSectionViewModel keepFieldType;
}
