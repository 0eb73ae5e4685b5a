/*
 * Draws a promotion alert from PromotionUiData: an icon beside a title and a description, then a
 * right-aligned row of actions. Each action is an ActionDialog given its click callback, a
 * localized label and a test tag. The negative and neutral actions appear only when their titles
 * are set, while the positive one is always shown.
 */
package app.home.ui

import com.dranenix.authenticator.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import app.promotion.Promotion.PromotionUiData
import screen.isSmallScreen
import typography.LocalAppTypography

@Composable
fun PromotionAlertContent(
    padding: PaddingValues,
    promotion: PromotionUiData,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    onNeutralClick: () -> Unit
) {
    // The background is applied before the padding, so it also fills the padded area. The fixed
    // 16dp on start, top and end adds to the caller's padding, which means the bottom gets only
    // the caller's value.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background.primary, RectangleShape)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .padding(padding)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(8.dp))
            Image(
                painterResource(promotion.icon),
                stringResource(R.string.pin_delete)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all the width left after the icon and the 16dp gap,
            // so the title and description wrap there.
            Column(modifier = Modifier.weight(1f)) {
                // On small screens the title uses the bold body style; otherwise it uses the large
                // label style.
                Text(
                    text = stringResource(promotion.title),
                    modifier = Modifier.testTag("promotion_alert_title"),
                    color = LocalAppColors.current.text.primary,
                    style = if (isSmallScreen()) {
                        LocalAppTypography.current.body.bold
                    } else {
                        LocalAppTypography.current.label.large
                    }
                )
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = stringResource(promotion.description),
                    modifier = Modifier.testTag("promotion_alert_description"),
                    color = LocalAppColors.current.text.primary,
                    style = LocalAppTypography.current.body.regular
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Arrangement.End packs the actions to the right, and their order (negative, neutral,
        // positive) puts the positive action last.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // The null check lets negativeTitle be passed as a non-null resource id to
            // stringResource; the neutral title below works the same way.
            if (promotion.negativeTitle != null) {
                ActionDialog(
                    onNegativeClick,
                    stringResource(promotion.negativeTitle),
                    "header_negative"
                )
            }
            if (promotion.neutralTitle != null) {
                ActionDialog(
                    onNeutralClick,
                    stringResource(promotion.neutralTitle),
                    "header_neutral"
                )
            }
            ActionDialog(
                onPositiveClick,
                stringResource(promotion.positiveTitle),
                "header_positive"
            )
        }
    }
}
