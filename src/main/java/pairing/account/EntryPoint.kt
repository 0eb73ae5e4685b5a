package pairing.account

/**
 * Where a scanned or linked code entered the pairing flow.
 */
enum class EntryPoint { QR_SCAN, DEEP_LINK }
