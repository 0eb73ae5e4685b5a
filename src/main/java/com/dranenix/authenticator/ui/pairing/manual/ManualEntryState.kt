/*
 * Holds everything the manual entry screen draws: the three main text fields, the folder picker,
 * the advanced period, digits and algorithm settings, dropdown and dialog flags, and any snackbar
 * message.
 */
package com.dranenix.authenticator.ui.pairing.manual

import app.database.Totp.HashAlgorithm
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.ui2.Message
import ui.dropdown.FieldValue

/**
 * The defaults describe a blank new entry: not in edit mode, secret hidden, advanced settings off,
 * and SHA1 selected with every HashAlgorithm offered.
 */
data class ManualEntryState(

  val isEditModeLoading: Boolean = false,
  val snackbarMessage: Message? = null,
  val issuer: FieldValue = FieldValue(),
  val accountName: FieldValue = FieldValue(),
  val secretKey: FieldValue = FieldValue(),
  val selectableFolders: ImmutableList<FolderUiItem> = persistentListOf(),
  val folder: FolderUiItem? = null,
  val isFolderDropdownOpened: Boolean = false,
  val period: FieldValue = FieldValue(),
  val digits: FieldValue = FieldValue(),
  val selectableAlgorithms: ImmutableList<HashAlgorithm> = HashAlgorithm.entries.toPersistentList(),
  val algorithm: HashAlgorithm = HashAlgorithm.SHA1,
  val isAdvancedSettingsEnabled: Boolean = false,
  val isAlgorithmDropdownOpened: Boolean = false,
  val isInEditMode: Boolean = false,
  val isSecretKeyHidden: Boolean = true,
  val dialogState: ManualAlnoMexState? = null,
)
