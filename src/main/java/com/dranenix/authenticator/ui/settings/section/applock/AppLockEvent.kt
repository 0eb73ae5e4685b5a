package com.dranenix.authenticator.ui.settings.section.applock

/** What the section's fragment does for its view model: ask the unlock or the biometric prompt. */
sealed interface AppLockEvent {
    /** The app-lock screen, whose success runs the pending action (key_next_action). */
    data object ShowAppLock : AppLockEvent

    /** The biometric prompt, whose success turns fingerprint unlock on. */
    data object ShowBiometricPrompt : AppLockEvent
}
