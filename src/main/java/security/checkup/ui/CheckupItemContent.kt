/*
 * Lays out one checkup row: an icon, a title with an optional description, and a forward arrow
 * when the row is actionable. highlighted hides the description and recolours the title. Together
 * with showAction, it also decides whether the row is clickable and shows the arrow.
 */
package security.checkup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import com.dranenix.authenticator.R
import testing.prefixedTestTag
import typography.LocalAppTypography

@Composable
internal fun CheckupItemContent(
    highlighted: Boolean,
    showAction: Boolean,
    onClick: () -> Unit,
    iconRes: Int,
    title: String,
    titleRes: Int,
    descriptionRes: Int
) {
    // This modifier is shared by the row and both texts, so each fills the available width. Inside
    // the weighted column, that width is what remains after the icon and arrow.
    val baseModifier:Modifier = Modifier.fillMaxWidth()
    Row(
        modifier = baseModifier
            .clickable(enabled = !highlighted && showAction, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = stringResource(R.string.media_icon),
            modifier = Modifier.size(48.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(titleRes),
                modifier = baseModifier
                    .prefixedTestTag(title, "title_text")
                ,
                color = if(highlighted) LocalAppColors.current.text.highlighted else LocalAppColors.current.text.primary,
                style = LocalAppTypography.current.body.strong.copy(fontWeight = FontWeight.ExtraLight)
            )
            if(!highlighted) {
                Text(
                    text = stringResource(descriptionRes),
                    modifier =  baseModifier
                        .prefixedTestTag(title, "description_text"),
                    color = LocalAppColors.current.text.secondary,
                    style = LocalAppTypography.current.body.regular
                )
            }
        }
        if(!highlighted && showAction) {
            Spacer(modifier = Modifier.width(10.dp))
            Icon(
                painter = painterResource(R.drawable.ic_forward),
                contentDescription = stringResource(R.string.media_icon),
                modifier = Modifier.size(12.dp),
                tint = LocalAppColors.current.icon.secondary
            )
        }
    }
}
