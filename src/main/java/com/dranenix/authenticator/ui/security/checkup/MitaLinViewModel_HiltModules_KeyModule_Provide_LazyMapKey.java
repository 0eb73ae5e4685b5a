package com.dranenix.authenticator.ui.security.checkup;

/**
 * Like the binds key class: one static MitaLinViewModel field, key 0.
 */
public final class MitaLinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static MitaLinViewModel keepFieldType;
    public static final int key = 0;
}
