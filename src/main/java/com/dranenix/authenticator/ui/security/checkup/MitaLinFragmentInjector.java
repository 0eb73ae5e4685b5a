package com.dranenix.authenticator.ui.security.checkup;

/**
 * Component contract that injects dependencies into a MitaLinFragment instance.
 */
public interface MitaLinFragmentInjector {
    void inject(MitaLinFragment mitaLinFragment);
}
