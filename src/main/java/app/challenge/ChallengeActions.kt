package app.challenge

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.ui.buttons.LpaButton
import app.ui.buttons.lpaButtonColors
import app.ui.layout.SectionHeader
import com.dranenix.authenticator.R

/**
 * Creates a challenge action button showing an icon next to its text.
 *
 * @param onClick Invoked when that button is clicked
 * @param color Color passed to the button colors
 * @param iconResId Icon located left of the text
 * @param text Text that will be shown on the button
 * @param enabled Button enabled or not
 * @param modifier Modifier for the button component
 * @param testTag Tag used for functional tests
 */
@Composable
fun showChallengeButton(
    onClick: () -> Unit,
    color: Color,
    @DrawableRes iconResId: Int,
    text: String,
    enabled: Boolean,
    modifier: Modifier,
    testTag: String,
) {
    // The color drives the button colors, and the test tag identifies this button in functional
    // tests.
    LpaButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = lpaButtonColors(color),
        testTag = testTag
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed 24dp box keeps the text in the same place whatever the icon's own size.
            Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painter = painterResource(iconResId),
                    contentDescription = stringResource(id = R.string.lpa_web_app)
                )
            }
            Text(text = text)
        }
    }
}

/**
 * Creates a row that contains a Reject action button and its Accept action button pairs
 *
 * @param onAcceptClick Invoked when the accept button is clicked
 * @param onRejectClick Invoked when the reject button is clicked
 * @param large Flag that selects the larger padding and button height
 * @param modifier Modifier for the button component
 * @param showSpacing Indicates if the spacing will be shown or not
 * @param enabled Buttons enabled or not
 */
@Composable
fun showAcceptRejectButtons(
    onAcceptClick: () -> Unit,
    onRejectClick: () -> Unit,
    large: Boolean = false,
    modifier: Modifier = Modifier,
    showSpacing: Boolean = true,
    enabled: Boolean = false,
) {
    // With large set, this gives 32dp padding and 128dp buttons; otherwise 16dp and 80dp.
    val horizontalPadding = if (large) 32f else 16f
    val buttonHeight = if (large) 128f else 80f

    // When showSpacing is false, the header has no elevation.
    SectionHeader(
        containerColor = LocalAppColors.current.surface.primary,
        modifier = modifier,
        alpha = (if (showSpacing) 8f else 0f).dp
    ) {
        // This padding applies to all four sides, not only horizontally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontalPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // One shared modifier with weight 1f gives both buttons equal width and the same
            // height.
            val buttonModifier = Modifier
                .height(buttonHeight.dp)
                .weight(1f)
            // Reject is placed first, so it sits on the left of accept. Both buttons share the
            // enabled flag, which defaults to false, so they stay disabled unless the caller
            // passes true.
            showChallengeButton(
                onClick = onRejectClick,
                color = LocalAppColors.current.text.disabled,
                iconResId = R.drawable.icon_times,
                text = stringResource(R.string.button_reject),
                enabled = enabled,
                modifier = buttonModifier,
                testTag = "cls_challenge_reject_action",
            )
            showChallengeButton(
                onClick = onAcceptClick,
                color = LocalAppColors.current.text.success,
                iconResId = R.drawable.icon_tick,
                text = stringResource(R.string.allow),
                enabled = enabled,
                modifier = buttonModifier,
                testTag = "cls_challenge_accept_action",
            )
        }
    }
}
