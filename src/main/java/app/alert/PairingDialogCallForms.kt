/*
 * Each function passes its arguments unchanged to the same-named dialog overload that also takes a
 * Modifier, giving it the plain Modifier so callers need not supply one.
 */
package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The pairing dialogs as renderPairingState names their parameters.

@Composable
fun showConfirmDialog(issuer: String, accountName: String, onPrimary: () -> Unit, onSecondary: () -> Unit) =
    showConfirmDialog(issuer, accountName, onPrimary, onSecondary, Modifier)

@Composable
fun showNoticeDialog(onPrimary: () -> Unit) = showNoticeDialog(onPrimary, Modifier)

/**
 * The ImportSource goes through untouched; the dialog reads its texts from it.
 */
@Composable
fun showReportProblemDialog(accountAdditionFailedInfo: ImportSource, onPrimary: () -> Unit, onDismiss: () -> Unit) =
    showReportProblemDialog(accountAdditionFailedInfo, onPrimary, onDismiss, Modifier)

/**
 * The callbacks keep the overload's order: onReplace, onAddAsNew, then onDismiss.
 */
@Composable
fun showReplaceAccountDialog(
    existingDisplayedIssuer: String,
    existingDisplayedAccountName: String,
    onReplace: () -> Unit,
    onAddAsNew: () -> Unit,
    onDismiss: () -> Unit,
) = showReplaceAccountDialog(existingDisplayedIssuer, existingDisplayedAccountName, onReplace, onAddAsNew, onDismiss, Modifier)
