/*
 * Defines the parcelable states of manual pairing: four stateless objects, plus
 * AccountAlreadyExists, which carries the entered form data.
 */
package com.dranenix.authenticator.ui.pairing.manual

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ManualAlnoMexState : Parcelable {
    @Parcelize
    data object Loading : ManualAlnoMexState

    @Parcelize
    data object WrongAuthenticatorUsed : ManualAlnoMexState

    @Parcelize
    data object InvalidSecretKey : ManualAlnoMexState

    @Parcelize
    data object AdvancedSettingsWarning : ManualAlnoMexState

    @Parcelize
    data class AccountAlreadyExists(val entryData: ManualEntryForm.EntryData): ManualAlnoMexState
}
