package com.dranenix.authenticator.ui.security.checkup

/**
 * Every subtype must be handled by the exhaustive when in MitaLinActionHandler.
 */
sealed interface MitaLinEvent {
    data object ValidateBiometrics : MitaLinEvent
    data object SecuritySettings : MitaLinEvent
    data object OpenAppPlayStorePage : MitaLinEvent
}
