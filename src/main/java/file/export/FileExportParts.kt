package file.export

import androidx.annotation.StringRes
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import resource.text.createStyledText

// The parts the file export's screen (FileExportComposables, NavigateBackButtonLambda) calls
// under these names in its own package.

/** An icon button tagged [testTag] showing [content]; the back button gives no [text]. */
@Composable
fun OutlinedButton(onClick: () -> Unit, text: String?, testTag: String, content: @Composable () -> Unit) =
    app.ui.buttons.OutlinedButton(onClick, testTag = testTag, content = content)

/** The screen's title in the top bar. */
@Composable
fun InfoTitle(text: String) = Text(text)

@Composable
fun InfoIcon(imageVector: ImageVector, contentDescription: String) =
    Icon(imageVector, contentDescription, tint = LocalAppColors.current.icon.primary)

/** A centred paragraph of the message, at most [maxLines] long. */
@Composable
fun InfoDescription(text: AnnotatedString, maxLines: Int, testTag: String) = Text(
    text = text,
    modifier = Modifier.testTag(testTag),
    color = LocalAppColors.current.text.primary,
    textAlign = TextAlign.Center,
    overflow = TextOverflow.Ellipsis,
    maxLines = maxLines,
    style = LocalAppTypography.current.body.regular,
)

/** The string resource [id] with its markup (bold spans) kept (resource.text.createStyledText). */
@Composable
fun StyledResourceText(@StringRes id: Int): AnnotatedString = createStyledText(id)
