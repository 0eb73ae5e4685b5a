/*
 * Explains how to import accounts from another authenticator's export QR codes. The screen shows
 * the option's icon, a title naming it and two numbered steps. The bottom bar offers a camera scan
 * (onScan) or reading the codes from an image (onImportFromFile); the navigation icon calls
 * onNavigateUp.
 */
package com.dranenix.authenticator.ui.importaccounts.scan

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.importaccounts.ui2.BulletList
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.message.MessageScaffold
import app.ui.screen.ActionableContentScreen
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/**
 * Import from another authenticator's export QR codes: scan them with the camera, or pick images
 * of them.
 */
@Composable
fun ScanImportAccountsScreen(
    option: AuthenticatorImportOption,
    modifier: Modifier,
    onImportFromFile: () -> Unit,
    onScan: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    // The title is resolved once, then used both in the heading and in the first step's text.
    val optionTitle = stringResource(option.title)
    // Scanning is the filled, primary button and reading from an image the outlined one; each has
    // a test tag.
    ActionableContentScreen(
        modifier = modifier,
        showNavigationIcon = true,
        onNavigationClick = onNavigateUp,
        bottomBar = {
            FilledButton(onClick = onScan, text = stringResource(R.string.scan_qr_code_action), testTag = "scan_qr_code_action")
            OutlinedButton(onClick = onImportFromFile, text = stringResource(R.string.read_qr_from_image_action), testTag = "read_qr_from_image_action")
        },
    ) {
        // The 16 dp padding applies to the message body only, not to the bottom bar.
        MessageScaffold(
            modifier = Modifier.padding(16.dp),
            title = stringResource(R.string.import_accounts_title, optionTitle),
            icon = option.icon,
        ) {
            // Only the first step names the source authenticator; the second takes no argument.
            BulletList(
                texts = listOf(
                    AnnotatedString(stringResource(R.string.scan_import_step_1, optionTitle)),
                    AnnotatedString(stringResource(R.string.scan_import_step_2)),
                ),
                testTag = "scan_import_accounts_description_steps",
            )
        }
    }
}
