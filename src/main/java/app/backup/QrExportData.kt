package app.backup

import json.JsonKey

/**
 * Fields absent from the input stay null here, except accounts, which the import code still checks
 * for null.
 */
data class QrExportData(
    @JsonKey("dId") val deviceId: String?,
    @JsonKey("dS") val deviceSecret: String?,
    @JsonKey("a") val accounts: List<QrExportAccountData>,
    @JsonKey("f") val folders: List<QrExportFolderData>?,
) {
    /**
     * Defaults for reflective construction: no device data, no accounts, no folder list.
     */
    constructor() : this(null, null, listOf(), null)
}
