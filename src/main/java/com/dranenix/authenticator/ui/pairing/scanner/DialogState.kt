/*
 * Holds composable lambdas as properties of one object, so dialogs and the snackbar host receive
 * the same instances instead of new lambdas on every composition. Texts come from string
 * resources, and styles and colours come from composition locals, which are read whenever a lambda
 * runs inside a composition.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import colortheme.colors
import com.dranenix.authenticator.R
import snackbar.LpaSnackbar
import typography.cache

// Shared composable content used by the QR scanner screen and its dialogs.
object DialogState {
val titleLambda: @Composable () -> Unit = @Composable { Text(stringResource(R.string.cant_scan_qr_code_dialog_title)) }

/**
 * Shows the auto-mirrored back arrow, tinted with the primary icon colour, and uses the can't-scan
 * message string as its content description.
 */
val messageLambda: (@Composable () -> Unit) = @Composable { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.cant_scan_qr_code_dialog_message), tint = LocalAppColors.current.icon.primary) }

/**
 * Uses a device icon with the same content description, but takes its tint from the colour theme's
 * palette rather than from LocalAppColors.
 */
val iconLambda: @Composable () -> Unit = @Composable { Icon(painterResource(R.drawable.ic_devicedetail_generic), stringResource(R.string.cant_scan_qr_code_dialog_message), tint = colors.current.palette.primary) }

val dismissButton: @Composable RowScope.() -> Unit = @Composable {
	Text(stringResource(R.string.button_not_now), style = cache.current.button.textStyle())
}

/**
 * Each snackbar is drawn by LpaSnackbar with null as its second argument. snackbarHostLambda
 * passes this lambda in as the host's snackbar slot.
 */
val snackbarLambda: @Composable (SnackbarData) -> Unit = @Composable { LpaSnackbar(it, null) }

val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = @Composable { SnackbarHost(it, snackbar = snackbarLambda) }

/** The label of the can't-scan button under the camera: the hint's title. */
val dismissButtonLambda: @Composable RowScope.() -> Unit = @Composable {
	Text(stringResource(R.string.cant_scan_qr_code_dialog_title), style = cache.current.button.textStyle())
}
}
