/*
 * Holder of constants only: index is 0 and keepFieldType is typed as MainViewModel.
 */
package com.dranenix.authenticator.ui;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int index = 0;
    static MainViewModel keepFieldType;
}
