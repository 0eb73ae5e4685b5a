/*
 * Draws a section header row: a title that takes the free width, followed by a dropdown icon that
 * turns over to show whether the section is collapsed. The caller supplies the icon size, a test
 * tag prefix and the modifier, which carries any click handling and padding.
 */
package app.home.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import com.dranenix.authenticator.R

object HeaderRow {

    @Composable
    fun HeaderContent(
        title: String,
        isCollapsed: Boolean,
        iconSize: Float,
        testTag: String,
        modifier: Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title every pixel the icon does not use, so the icon always
            // stays at the right edge. A prefix "h" yields the tag "h_title".
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .testTag("${testTag}_title"),
                color = LocalAppColors.current.text.secondary,
                style = LocalAppTypography.current.body.medium
            )
            // Animates between 0 and 180 degrees whenever isCollapsed changes, so the arrow turns
            // smoothly instead of jumping. The label only names the animation for tooling.
            val rotationDegrees by animateFloatAsState(
                if (isCollapsed) 180f else 0f,
                label = "HeaderIconRotationAnimation"
            )
            // The icon is decorative (null contentDescription). iconSize is treated as dp, so 12f
            // gives a 12.dp square. Rotation is applied after sizing.
            Icon(
                painter = painterResource(id = R.drawable.ic_12_dropdown16),
                contentDescription = null,
                modifier = Modifier
                    .size(iconSize.dp)
                    .rotate(rotationDegrees)
                    .testTag("${testTag}_icon"),
                tint = LocalAppColors.current.icon.secondary
            )
        }
    }
}
