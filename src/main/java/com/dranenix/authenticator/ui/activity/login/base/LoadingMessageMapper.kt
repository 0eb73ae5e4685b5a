/*
 * Chooses the progress message resource. An accept or reject in flight takes priority over a
 * Loading loader state, and null means no message; for example, REJECTING while the loader is
 * still Loading yields the reject message.
 */
package com.dranenix.authenticator.ui.activity.login.base

import com.dranenix.authenticator.R
import app.requestinfo.ClsRequestInfoLoader

internal class LoadingMessageMapper {

    fun map(
        requestInfoState: ClsRequestInfoLoader.State,
        responseAction: ClsChallengeViewModel.ResponseAction?
    ): Int? = when {
        responseAction == ClsChallengeViewModel.ResponseAction.ACCEPTING ->
            R.string.eid_approve_progress_message
        responseAction == ClsChallengeViewModel.ResponseAction.REJECTING ->
            R.string.eid_reject_progress_message
        (requestInfoState is ClsRequestInfoLoader.State.Loading) ->
            R.string.mfa_login_progress_message
        else -> null
    }
}
