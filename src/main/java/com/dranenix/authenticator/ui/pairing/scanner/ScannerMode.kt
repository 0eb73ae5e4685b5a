package com.dranenix.authenticator.ui.pairing.scanner

/**
 * Sealed with four objects, so a when over ScannerMode needs no else branch.
 */
internal sealed interface ScannerMode {
	data object Loading : ScannerMode
	data object CodeUnrecognizable : ScannerMode
	data object StopMultipleQrImport : ScannerMode
	data object QrCodeHint : ScannerMode
}
