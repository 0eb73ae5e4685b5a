/*
 * Renders the LastPass import instructions in Compose: an icon, a title, a short description and a
 * bulleted list of steps, wrapped in a screen with a back action and three bottom buttons. Every
 * button and the navigation action only forward to the lambdas the caller passes in, so all
 * navigation and picking is left to the host. The only value kept across recompositions is the
 * list of step texts.
 */
package com.dranenix.authenticator.ui.importaccounts.lastpass

import android.text.Html
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.extensions.toAnnotatedString
import app.importaccounts.ui2.BulletList
import app.testtags.asResourceName
import app.testtags.asResourceNameOrNull
import app.testtags.withResourceName
import app.ui.actionable.ActionableContentScreen
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.message.MessageContentDefaults
import app.ui.message.MessageScaffold
import app.util.isWatchDevice
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/**
 * The three action callbacks map one to one onto the bottom buttons in the order scan, image,
 * file, and their test tags are fixed strings that UI tests can look up.
 */
@Composable
fun LastPassImportScreen(
    modifier: Modifier,
    onScanQrCodeClick: () -> Unit,
    onReadQrFromImageClick: () -> Unit,
    onImportFromFileClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The navigation button is shown and its click goes to onBackClick, so the caller must handle
    // back as well as the three actions below.
    ActionableContentScreen(
        modifier = modifier,
        showNavigationButton = true,
        onActionClick = { onBackClick() },
        bottomBar = {
            FilledButton(
                onClick = { onScanQrCodeClick() },
                text = stringResource(R.string.scan_qr_code_action),
                testTag = "scan_qr_code_action"
            )
            OutlinedButton(
                onClick = { onReadQrFromImageClick() },
                text = stringResource(R.string.read_qr_from_image_action),
                testTag = "read_qr_from_image_action"
            )
            OutlinedButton(
                onClick = { onImportFromFileClick() },
                text = stringResource(R.string.import_file_title),
                testTag = "import_from_file_action"
            )
        }
    ) {
        // The icon is 80dp on a watch and 64dp elsewhere, and the description is capped at 5
        // lines, so longer translated text gets cut off.
        MessageScaffold(
            icon = {
                val isWatch = isWatchDevice()
                val imageModifier = Modifier
                    .size(if (isWatch) 80.dp else 64.dp)
                    .withResourceName("lpa_import_accounts", "icon")
                Image(
                    painter = painterResource(AuthenticatorImportOption.LASTPASS.icon),
                    contentDescription = stringResource(R.string.accessibility_title_authenticator),
                    modifier = imageModifier,
                )
            },
            modifier = Modifier
                .padding(16.dp),
            title = stringResource(R.string.last_pass_import_title),
            description = {
                MessageContentDefaults(
                    text = stringResource(R.string.last_pass_import_description),
                    maxLines = 5,
                    modifier = asResourceName("lpa_import_accounts", "description_text")
                )

                Spacer(Modifier.height(16.dp))
                val context = LocalContext.current
                val items = remember(key1 = context) {
                    // The first step string is parsed as HTML in compact mode and turned into an
                    // AnnotatedString, which keeps its inline styling. The second step is wrapped
                    // as plain text, so any markup in it would show literally. Because the list is
                    // remembered with the context as its key, both strings are re-read only when
                    // the context changes, not on every recomposition.
                    listOf(
                        Html.fromHtml(
                            context.getString(R.string.last_pass_import_step_1),
                            Html.FROM_HTML_MODE_COMPACT
                        ).toAnnotatedString(),
                        AnnotatedString(context.getString(R.string.last_pass_import_step_2))
                    )
                }
                BulletList(
                    texts = items,
                    testTag = asResourceNameOrNull("lpa_import_accounts", "description_steps")
                )
            }
        )
    }
}
