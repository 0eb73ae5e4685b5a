/*
 * Builds callout boxes: a rounded, bordered container holding an icon and text in a row.
 * CalloutWithColors does all the layout, while the other functions only pick an icon and four
 * theme colors. The String variants first wrap the message in an AnnotatedString. Colors and
 * shapes come from composition locals, so they follow the current theme.
 */
package callout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.CacheHolder
import app.ui.layout.SectionHeader
import app.netutil.withResourceName
import app.painter.painterResource
import app.util.stringResource
import ui.shapes.ShapeCache

@Composable
internal fun CalloutWithColors(
    text: AnnotatedString,
    iconResId: Int,
    colors: DefaultCalloutColors,
    modifier: Modifier,
    testTag: String?
) {
    val shape = ShapeCache.current.medium
    val borderWidth = 1.dp

    // The container gets the background color, the medium shape and a 1.dp stroke in the border
    // color, and it takes the caller's modifier.
    SectionHeader(
        modifier = modifier,
        shape = shape,
        containerColor = colors.backgroundColor,
        trailing = BorderStroke(borderWidth, colors.borderColor)
    ) {
        // Icon and text are centered vertically with 12.dp between them, inset 12.dp horizontally
        // and 8.dp vertically.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Every variant uses the same shared info string as the content description, whatever
            // icon is shown.
            Icon(
                painter = painterResource(id = iconResId),
                contentDescription = stringResource(id = com.dranenix.authenticator.R.string.common_content_description_info),
                tint = colors.iconColor
            )

            // The text modifier is derived from testTag, which may be null, and the fixed name
            // callout_content_text.
            Text(
                text = text,
                modifier = Modifier.withResourceName(testTag, "callout_content_text"),
                color = colors.textColor,
                style = CacheHolder.current.body.regular
            )
        }
    }
}

/**
 * Neutral variant: the plus icon with neutral icon, background and border colors.
 */
@Composable
internal fun DefaultCallout(
    text: AnnotatedString,
    modifier: Modifier,
    testTag: String?
) {
    val colors = LocalAppColors.current
    CalloutWithColors(
        text = text,
        iconResId = com.dranenix.authenticator.R.drawable.ic_slidecomponent_plus,
        colors = DefaultCalloutColors(
            iconColor = colors.icon.neutral,
            backgroundColor = colors.background.neutral,
            borderColor = colors.border.neutral,
            textColor = colors.text.primary
        ),
        modifier = modifier,
        testTag = testTag
    )
}

@Composable
fun MessageCallout(
    message: String,
    modifier: Modifier,
    testTag: String?
) {
    // The plain string becomes an unstyled AnnotatedString so it can use the neutral callout.
    DefaultCallout(
        text = AnnotatedString(message),
        modifier = modifier,
        testTag = testTag
    )
}

/**
 * Info variant: the info icon with info-toned icon, background and border colors.
 */
@Composable
fun InfoCallout(
    text: AnnotatedString,
    modifier: Modifier,
    testTag: String?
) {
    val colors = LocalAppColors.current
    CalloutWithColors(
        text = text,
        iconResId = com.dranenix.authenticator.R.drawable.ic_vector_info,
        colors = DefaultCalloutColors(
            iconColor = colors.icon.info,
            backgroundColor = colors.background.info,
            borderColor = colors.border.info,
            textColor = colors.text.primary
        ),
        modifier = modifier,
        testTag = testTag
    )
}

/**
 * Success variant: it reuses the info icon with success-toned icon, background and border colors,
 * while the text stays primary.
 */
@Composable
fun SuccessCallout(
    message: AnnotatedString,
    modifier: Modifier,
    testTag: String?
) {
    val colors = LocalAppColors.current
    CalloutWithColors(
        text = message,
        iconResId = com.dranenix.authenticator.R.drawable.ic_vector_info,
        colors = DefaultCalloutColors(
            iconColor = colors.icon.success,
            backgroundColor = colors.background.success,
            borderColor = colors.border.success,
            textColor = colors.text.primary
        ),
        modifier = modifier,
        testTag = testTag
    )
}

@Composable
fun InfoMessageCallout(
    message: String,
    modifier: Modifier,
    testTag: String?
) {
    // The string is wrapped and shown with the success colors and the info icon.
    SuccessCallout(
        message = AnnotatedString(message),
        modifier = modifier,
        testTag = testTag
    )
}
