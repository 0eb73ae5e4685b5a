package com.dranenix.authenticator.ui.security.checkup

/**
 * Every subtype must be handled by the exhaustive when in MitaLinActionHandler.
 */
sealed interface MitaLinAction {
    data object ValidateBiometrics : MitaLinAction
    data object SecuritySettings : MitaLinAction
    data object OpenAppPlayStorePage : MitaLinAction
}
