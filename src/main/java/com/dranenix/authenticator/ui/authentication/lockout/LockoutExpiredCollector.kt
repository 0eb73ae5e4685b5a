/*
 * Handles lockout events from the fragment's collection. On LockoutExpired it logs the expiry and
 * asks the activity-scoped AppLockViewModel to route back to an authentication method.
 */
package com.dranenix.authenticator.ui.authentication.lockout

import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

internal class LockoutExpiredCollector(
    private val fragment: AppLockLockoutFragment
) : FlowCollector<LockoutState> {
    override suspend fun emit(value: LockoutState) {
        val viewModel = fragment.appLockViewModel
        when (value) {
            LockoutState.LockoutExpired -> {
                Logger2.logVerbose("taglock", "lockout timer expired")
                viewModel.routeToAuthMethod()
            }
        }
    }
}
