package app.backup

import json.JsonKey

/**
 * Copied field-for-field to and from BackupableFolder during export and import.
 */
data class QrExportFolderData(
    @JsonKey("i") val id: Int,
    @JsonKey("n") val name: String,
    @JsonKey("iO") val isOpened: Boolean,
)
