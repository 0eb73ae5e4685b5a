/*
 * These are the dialogs the screen can show, and they are Parcelable so they can be kept in
 * SavedStateHandle.
 */
package com.dranenix.authenticator.ui.settings.section.codes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface DialogState : Parcelable {
  @Parcelize data class TimeoutSelector(val initialTimeout: Int) : DialogState
}
