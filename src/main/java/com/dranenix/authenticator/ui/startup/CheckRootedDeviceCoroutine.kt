/*
 * Clears the root-dialog flag, runs the root check on the default dispatcher, and sends a warning
 * event only when it reports rooted.
 */
package com.dranenix.authenticator.ui.startup

import com.dranenix.authenticator.ui.MainActivity
import kotlinx.coroutines.withContext

internal suspend fun AppInitViewModel.checkRootedDevice() {
    preferences.showRootDialog = false
    val rooted =
        withContext(defaultDispatcher) { accountRepository.isRooted() }
    if (rooted) {
        events.trySend(MainActivity.Event.ShowRootedDeviceWarning)
    }
}
