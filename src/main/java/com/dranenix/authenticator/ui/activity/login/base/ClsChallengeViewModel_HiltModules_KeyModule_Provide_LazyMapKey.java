package com.dranenix.authenticator.ui.activity.login.base;

/**
 * Has no instance state; its only members are static and none is assigned in this class.
 */
public final class ClsChallengeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    // Keeps the view model type referenced for the lazy class key.
    static ClsChallengeViewModel keepFieldType;

    /**
     * Constant zero that nothing in this class reads or changes.
     */
    public static final int UNSET_KEY = 0;

}
