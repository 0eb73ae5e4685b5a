package com.dranenix.authenticator.ui.settings.section.applock

import app.auth.AuthMethod

/** The section's switches, one an unlock method, and whether a PIN is set that may be changed. */
data class AppLockSectionState(
    val authTypes: List<AuthTypeListItem> = emptyList(),
    val canChangePin: Boolean = false,
)

/** An unlock method's switch: on while the method is in use, greyed out where the device lacks it. */
data class AuthTypeListItem(
    val type: AuthMethod.Type,
    val isAvailable: Boolean,
    val checked: Boolean,
)
