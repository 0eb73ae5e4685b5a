/*
 * Lays out a full-width column, 16 dp below its top with 16 dp between items, holding two numeric
 * text fields for refresh time and digits and a dropdown for the hash algorithm. Each text field
 * reads its value from a FormFieldState and reports edits through its own callback. The dropdown
 * takes the options and the current choice, which may be null, and reports picks through
 * onAlgorithmChange. Each element passes its own string, "refresh_time", "digits" or "algorithm",
 * as its last argument.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import Bc.b_2
import form.FormDropdown
import form.FormFieldState
import form.FormTextField
import app.database.Totp

@Composable
fun ManualEntryOptionsContent(
    refreshTime: FormFieldState,
    onRefreshTimeChange: (String) -> Unit,
    digits: FormFieldState,
    onDigitsChange: (String) -> Unit,
    algorithmOptions: b_2<Totp.HashAlgorithm>,
    selectedAlgorithm: Totp.HashAlgorithm?,
    onAlgorithmChange: (Totp.HashAlgorithm) -> Unit,
    enabled: Boolean,
    onConfirm: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Both text fields open a number keyboard whose action key is Next. Their other positional
        // arguments are literal null, false, true or 0, and they must keep the order FormTextField
        // declares.
        FormTextField(
            refreshTime,
            onRefreshTimeChange,
            null,
            false,
            null,
            ManualPairingComposables.refreshTimeLabel,
            null,
            null,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            null,
            true,
            0,
            null,
            null,
            null,
            "refresh_time"
        )
        FormTextField(
            digits,
            onDigitsChange,
            null,
            false,
            null,
            ManualPairingComposables.digitsLabel,
            null,
            null,
            KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            null,
            true,
            0,
            null,
            null,
            null,
            "digits"
        )
        // Only the dropdown receives this function's enabled flag and onConfirm; neither text
        // field is given either value.
        FormDropdown(
            algorithmOptions,
            selectedAlgorithm,
            onAlgorithmChange,
            enabled,
            onConfirm,
            Modifier.fillMaxWidth(),
            null,
            false,
            null,
            ManualPairingComposables.algorithmLabel,
            null,
            null,
            0,
            null,
            null,
            "algorithm"
        )
    }
}
