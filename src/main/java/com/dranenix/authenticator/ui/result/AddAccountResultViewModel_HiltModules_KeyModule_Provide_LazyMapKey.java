package com.dranenix.authenticator.ui.result;

/**
 * Like the binds key class: one static AddAccountResultViewModel field, key 0.
 */
public final class AddAccountResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static AddAccountResultViewModel keepFieldType;
    public static final int key = 0;
}
