package com.dranenix.authenticator.ui.settings.section.watch

import watchsettings.WatchAppSettings

/**
 * Missing watch settings are shown as locked, with every watch flag false.
 */
internal class WatchSectionStateCombiner :
    suspend (Boolean, Boolean, WatchDialogState, WatchAppSettings?) -> WatchSectionState {
    override suspend fun invoke(
        locked: Boolean,
        appLockEnabled: Boolean,
        dialogState: WatchDialogState,
        watchSettings: WatchAppSettings?,
    ): WatchSectionState {
        return WatchSectionState(
            isLocked = locked || watchSettings == null,
            isAppLockEnabled = appLockEnabled,
            isSyncEnabled = watchSettings?.isSyncEnabled ?: false,
            isWatchSetupFinished = watchSettings?.isWatchSetupFinished ?: false,
            isApplyingWatchSettingsChanges = watchSettings?.isApplyingWatchSettingsChanges ?: false,
            watchDialogState = dialogState,
        )
    }
}
