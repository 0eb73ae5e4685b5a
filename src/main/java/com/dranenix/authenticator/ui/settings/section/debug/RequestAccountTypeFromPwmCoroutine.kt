/*
 * Fetches the logged-in user's account type from the view model's feature flags and stores it,
 * stamped with the millisecond receive time, in accountTypeDialogFlow.
 */
package com.dranenix.authenticator.ui.settings.section.debug

suspend fun requestAccountTypeFromPwm(viewModel: DebugSectionViewModel) {
    val result = viewModel.accountTypeDialogFlow

    val accountTypeDetails = viewModel.featureFlags.getLoggedInUsersAccountType()
    val receivedAtTime = System.currentTimeMillis()

    result.value = """
                $accountTypeDetails,
                Received at: $receivedAtTime
            """.trimIndent()
}
