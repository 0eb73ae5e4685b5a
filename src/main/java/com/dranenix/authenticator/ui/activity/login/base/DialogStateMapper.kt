/*
 * Chooses at most one dialog for the challenge screen from the request loader state and three
 * flags. The branches are checked in order, so a loader error wins over a generic error, which
 * wins over the extra-auth popup, which wins over a location request; null means no dialog.
 */
package com.dranenix.authenticator.ui.activity.login.base

import com.dranenix.authenticator.R
import app.requestinfo.ClsRequestInfoLoader

internal class DialogStateMapper {

    fun map(
        requestInfoState: ClsRequestInfoLoader.State,
        showExtraAuthPopup: Boolean,
        locationDialogRequest: ClsChallengeViewModel.LocationRequest?,
        showGenericError: Boolean
    ): ChallengeUiState? = when {
        requestInfoState is ClsRequestInfoLoader.State.Error -> {
            // Pick the message for the loader's error code
            val errorMessageId = when (requestInfoState.errorCode) {
                -3 -> R.string.eid_login_error_expired
                -2 -> R.string.eid_login_error_rejected
                else -> R.string.eid_login_error_default
            }
            // For example, error code -3 gives the expired message, and any code other than -3 or
            // -2 gives the default one; the loader's user is passed along.
            ChallengeUiState.Error(errorMessageId, requestInfoState.user)
        }
        showGenericError -> {
            // Uses Error's default message resource and no user.
            ChallengeUiState.Error()
        }
        showExtraAuthPopup -> {
            ChallengeUiState.ExtraAuthRequired
        }
        locationDialogRequest != null -> {
            ChallengeUiState.LocationRequired(locationDialogRequest.shouldRedirectToSettings)
        }
        else -> null
    }
}
