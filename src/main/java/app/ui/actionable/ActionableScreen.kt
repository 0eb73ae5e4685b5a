/*
 * Lays out a full-screen status screen: a Scaffold filled with the given background color holds
 * one centered Column. The Column shows an icon, a title, an optional description and optional
 * caller content. ActionableIcon decides from IconSpec.isIllustration whether the image is drawn
 * as given or as a tinted icon. Each fixed element gets a resource name built from testTagPrefix
 * plus a fixed suffix such as "icon" or "title_text", and enableTestTags is applied on the
 * wrapping Scaffold modifier.
 */
package app.ui.actionable

import com.dranenix.authenticator.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import modifiers.enableTestTags
import modifiers.withResourceName
import screen.isLargeScreen
import typography.LocalAppTypography

/**
 * Standard component for actionable state screens.
 * Centralizes layout, alignment, and styling.
 */
@Composable
fun ActionableScreen(
    icon: IconSpec,
    title: String,
    color: Color,
    modifier: Modifier,
    description: String? = null,
    testTagPrefix: String,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // Padding is applied in layers: imePadding first, so the column shrinks above the soft
    // keyboard, then the Scaffold's contentPadding, then a fixed 32dp. Children are spaced 32dp
    // apart on large screens and 16dp apart otherwise, and the whole group is centered vertically.
    Scaffold(
        modifier = modifier.fillMaxSize().enableTestTags(),
        backgroundColor = color,
    ) { contentPadding ->
        Column(
            modifier =
                Modifier.fillMaxSize()
                    .imePadding()
                    .padding(contentPadding)
                    .padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement =
                Arrangement.spacedBy(
                    if (isLargeScreen()) 32.dp else 16.dp,
                    Alignment.CenterVertically,
                ),
        ) {
            ActionableIcon(
                modifier = Modifier.withResourceName(testTagPrefix, "icon"),
                icon = icon,
            )

            // Color.Unspecified lets the text style's color or the surrounding content color
            // decide the text color.
            Text(
                text = title,
                modifier = Modifier.withResourceName(testTagPrefix, "title_text"),
                color = Color.Unspecified,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.title.medium,
            )

            // The Text is skipped only when the description is null; an empty string still emits
            // an empty Text.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.withResourceName(testTagPrefix, "description_text"),
                    color = Color.Unspecified,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body.medium,
                )
            }

            // The content runs in this Column's ColumnScope, so its children follow the
            // description and use the same spacing and centering.
            content?.invoke(this)
        }
    }
}

/**
 * Resolves the drawable from the IconSpec and picks between a plain Image and a sized, tinted
 * Icon.
 */
@Composable
fun ActionableIcon(
    modifier: Modifier,
    icon: IconSpec,
) {
    val painter = painterResource(icon.drawableId)
    // Every icon gets the same content description, whatever its drawableId.
    val contentDescription = stringResource(R.string.pin_delete)
    if (icon.isIllustration) {
        // Illustrations keep their own size and colors, and the caller's modifier is passed
        // through unchanged.
        Image(painter, contentDescription, modifier)
    } else {
        // Other images are fixed at 60dp and tinted with the theme's primary icon color.
        Icon(
            painter,
            contentDescription,
            modifier.size(60.dp),
            LocalAppColors.current.icon.primary,
        )
    }
}
