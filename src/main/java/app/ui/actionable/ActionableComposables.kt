/*
 * Supplies ready-made composable lambdas for actionable content: a tinted icon, a pair of action
 * buttons, and a centered image with title and body text. Each is stored as a value rather than
 * declared as a function, so callers can pass it directly into a content slot. Colors and text
 * styles are read from LocalAppColors and LocalAppTypography when the lambda is composed.
 */
package app.ui.actionable

import actionablecontent.ActionableContentScope
import actionablecontent.PrimaryButton
import actionablecontent.SecondaryButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import typography.LocalAppTypography

object ActionableComposables {
    /**
     * The icon is tinted with the brand primary color, and its painter and description are looked
     * up from raw numeric resource ids.
     */
    val iconContent =
        @Composable {
            Icon(
                painter = painterResource(2131230926),
                contentDescription =
                    stringResource(
                        2131951924,
                    ),
                tint = LocalAppColors.current.brand.primary,
            )
        }

    /**
     * The lambda takes ActionableContentScope as its receiver, so it can only run where that scope
     * is provided; both onClick handlers are empty lambdas.
     */
    val actionButtons: @Composable ActionableContentScope.() -> Unit =
        {
            PrimaryButton(onClick = {}, text = "Primary action")
            SecondaryButton(onClick = {}, text = "Secondary action")
        }

    /**
     * The composables are stacked vertically and centered horizontally in this order: image, title
     * text, then body text.
     */
    val contentWithButton: @Composable () -> Unit =
        {
            Column(
                Modifier,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Image(
                    painter = painterResource(2131231033),
                    contentDescription =
                        stringResource(
                            2131951924,
                        ),
                )
                // There is a 32dp gap between the image and the title.
                Spacer(Modifier.height(32.dp))
                Text(
                    text = stringResource(2131952427),
                    color = LocalAppColors.current.text.primary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title.large,
                )
                // There is a 16dp gap between the title and the body text.
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(2131952428),
                    color = LocalAppColors.current.text.primary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body.medium,
                )
            }
        }
}
