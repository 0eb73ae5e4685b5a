/*
 * Shows the instructions for importing accounts from a file. A top-bar scaffold with back
 * navigation and an always-enabled import button holds an icon, a title formatted with the
 * option's title, two bulleted steps and a warning callout. Step and warning texts are chosen by
 * the option's file-type ordinal and its isAlternate flag, parsed as HTML and turned into
 * annotated strings. Both texts are remembered per Context, so they are rebuilt only when the
 * context changes. The screen requires the option's import type to be FromFile.
 */
package app.importaccounts.ui3

import android.text.Html
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extensions.toAnnotatedString
import app.importaccounts.ui2.BulletList
import androidx.compose.foundation.layout.Spacer
import app.ui.actionable.TopBarScaffold
import app.ui.message.MessageScaffold
import callout.SuccessCallout
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

@Composable
fun FromFileImportScreen(
    option: AuthenticatorImportOption,
    modifier: Modifier,
    onImportClicked: () -> Unit,
    onBackClicked: () -> Unit,
) = TopBarScaffold(
    modifier = modifier,
    onBackClicked = onBackClicked,
    isButtonEnabled = true,
    actionableChild = {
        ImportButton(
            option = option,
            onImportClicked = onImportClicked
        )
    }
) {
    MessageScaffold(
        modifier = Modifier.padding(16.dp),
        icon = { ImportOptionIcon(option = option) },
        title = stringResource(id = R.string.import_accounts_title, stringResource(option.title)),
        bulletedList = {
            val context = LocalContext.current
            val instructions = remember(context) {
                val importType = option.importType
                // Smart-casts importType so that fileType and isAlternate can be read. Any other
                // import type throws IllegalArgumentException the first time this block runs.
                require(importType is AuthenticatorImportOption.ImportType.FromFile) {
                    "importType is not File on FromFileImport screen"
                }
                val optionTitle = context.getString(option.title)
                // Ordinal 0 picks the json steps, alternate or standard depending on isAlternate,
                // and 1 picks the binary steps; any other ordinal throws. For example, ordinal 0
                // with isAlternate true gives from_file_json_alt_step_1.
                val firstBulletRes = when (importType.fileType.ordinal) {
                    0 -> if (importType.isAlternate) R.string.from_file_json_alt_step_1 else R.string.from_file_json_step_1
                    1 -> R.string.from_file_binary_step_1
                    else -> throw NoWhenBranchMatchedException()
                }
                val secondBulletRes = when (importType.fileType.ordinal) {
                    0 -> if (importType.isAlternate) R.string.from_file_json_alt_step_2 else R.string.from_file_json_step_2
                    1 -> R.string.from_file_binary_step_2
                    else -> throw NoWhenBranchMatchedException()
                }
                // Only the first step is formatted with the option's title. FROM_HTML_MODE_COMPACT
                // separates block elements with single line breaks before each result becomes an
                // annotated string.
                listOf(
                    Html.fromHtml(context.getString(firstBulletRes, optionTitle), Html.FROM_HTML_MODE_COMPACT)
                        .toAnnotatedString(),
                    Html.fromHtml(context.getString(secondBulletRes), Html.FROM_HTML_MODE_COMPACT)
                        .toAnnotatedString()
                )
            }
            BulletList(
                instructions,
                testTag = "from_file_import_accounts_description"
            )
            Spacer(modifier = Modifier.height(16.dp))
            val warning = remember(context) {
                // The FromFile check is repeated because this remember block is evaluated apart
                // from the instructions block.
                val importType = option.importType
                require(importType is AuthenticatorImportOption.ImportType.FromFile) {
                    "importType is not File on FromFileImport screen"
                }
                // Uses the same ordinal mapping as the steps: 0 picks the json warning or its
                // alternate, and 1 picks the binary warning.
                val warningRes = when (importType.fileType.ordinal) {
                    0 -> if (importType.isAlternate) R.string.from_file_json_alt_warning else R.string.from_file_json_warning
                    1 -> R.string.from_file_binary_warning
                    else -> throw NoWhenBranchMatchedException()
                }
                Html.fromHtml(context.getString(warningRes), Html.FROM_HTML_MODE_COMPACT).toAnnotatedString()
            }
            SuccessCallout(
                message = warning,
                modifier = Modifier.fillMaxWidth(),
                testTag = "from_file_import_accounts"
            )
        }
    )
}
