package app.backup

/**
 * How a backup or transfer code reached the import, as analytics names it.
 */
enum class BackupSource(val analyticsName: String) {
    SCAN_QR("Scan QR"),
    DEEP_LINK("Deep Link")
}
