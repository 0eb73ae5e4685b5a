package ui.dropdown

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colors.LocalAppColors
import com.dranenix.authenticator.R
import modifiers.withResourceName

/**
 * Error icon tinted with the app's error color.
 *
 * @param tag Base test tag for the icon's resource name
 */
class ErrorIconContent(
    private val tag: String
) {
    @Composable
    operator fun invoke() {
        // The tag becomes error_icon under tag. The content description comes from the
        // system_ic_error string, so screen readers announce the icon. The tint replaces the
        // drawable's own colors.
        Icon(
            painter = painterResource(id = R.drawable.ic_error_outline),
            contentDescription = stringResource(R.string.system_ic_error),
            modifier =
            Modifier
                .withResourceName(
                    tag,
                    "error_icon",
                ),
            tint = LocalAppColors.current.status.error,
        )
    }
}
