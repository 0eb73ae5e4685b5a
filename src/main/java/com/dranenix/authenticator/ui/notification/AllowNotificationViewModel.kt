package com.dranenix.authenticator.ui.notification

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui2.Navigator
import app.prefs.NpPreferences
import app.camera.quirks.ExifCompatHelper

/**
 * Exposes the navigator and permission state for the fragment, which reads them directly.
 */
@HiltViewModel
class AllowNotificationViewModel @Inject constructor(
    val navigator: Navigator,
    val preferences: NpPreferences,
    val permissionState: ExifCompatHelper,
) : ViewModel()
