/*
 * Parcelable dialog states the challenge screen can show: an extra-auth prompt, a location request
 * that may send the user to settings, or an error with a message resource and an optional user.
 */
package com.dranenix.authenticator.ui.activity.login.base

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dranenix.authenticator.R
import kotlinx.parcelize.Parcelize

sealed interface ChallengeUiState : Parcelable {
    @Parcelize
    data object ExtraAuthRequired : ChallengeUiState

    @Parcelize
    data class LocationRequired(
        val shouldRedirectToSettings: Boolean
    ) : ChallengeUiState

    @Parcelize
    data class Error(
        @StringRes val messageId: Int = R.string.eid_login_error_default,
        val user: String? = null
    ) : ChallengeUiState
}
