/*
 * Holds a zero constant and an AddAccountViewModel-typed static field.
 */
package com.dranenix.authenticator.ui.pairing.options;

public final class AddAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int value = 0;
    static AddAccountViewModel keepFieldType;
}
