/*
 * Declares the one method the fragment base uses to inject AppLockSectionFragment.
 */
package com.dranenix.authenticator.ui.settings.section.applock;

public interface AppLockSectionInjector {
    void injectAppLockSectionFragment(AppLockSectionFragment fragment);
}
