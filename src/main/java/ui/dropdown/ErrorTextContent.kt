package ui.dropdown

import androidx.compose.material.TextFieldColors
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import modifiers.withResourceName
import typography.LocalAppTypography

/**
 * Content of the animated error message shown below an input field; shows nothing when there is
 * no error message.
 *
 * @param state Holds the resource id of the error message, if any
 * @param tag Base test tag for the error text's resource name
 */
class ErrorTextContent(
    private val state: ErrorTextState,
    private val tag: String,
    private val textStyle: TextFieldColors,
    private val enabled: Boolean,
    private val visibilityModifier: androidx.compose.foundation.interaction.InteractionSource
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Copied to a local so that, after the null check, it can be passed on as a non-null id.
        val errorMessageResId = state.errorMessageResId
        // A null id composes nothing, leaving the animated container empty.
        if (errorMessageResId != null) {
            // The 4 dp start and top padding separate the text from the field above. The color
            // comes from textStyle given enabled, a fixed true and visibilityModifier.
            Text(
                text = stringResource(errorMessageResId),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 4.dp)
                    .withResourceName(
                        tag,
                        "error_text",
                    ),
                color = textStyle.labelColor(
                    enabled,
                    true,
                    visibilityModifier
                ).value,
                style = LocalAppTypography.current.caption.regular,
            )
        }
    }
}
