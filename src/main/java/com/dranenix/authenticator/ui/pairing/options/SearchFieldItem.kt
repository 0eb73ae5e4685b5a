package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.d0_2
import inputs.InputField
import palette.LocalAppColors

/**
 * Read-only search field item; tapping it calls [onClick].
 */
@Composable
fun SearchFieldItem(
    isTablet: Boolean,
    onClick: () -> Unit,
    horizontalPadding: Dp,
) {
    val appColors = LocalAppColors.current
    val iconColor = appColors.icon.primary.copy(alpha = 0.54f)
    val contentColor = LocalContentColor.current
    // Higher alpha when the content color contrasts with the theme background
    val highContrast = if (MaterialTheme.colors.isLight) {
        // In a light theme, a light content color (luminance above 0.5) counts as contrasting. In
        // a dark theme, a dark one does.
        contentColor.luminance() > 0.5f
    } else {
        contentColor.luminance() < 0.5f
    }
    // The hint uses 0.74 alpha when contrasting, else 0.6. For example, a dark theme with black
    // content color gives 0.74.
    val hintColor = appColors.text.primary.copy(alpha = if (highContrast) 0.74f else 0.6f)
    // Disabled and read-only, with an empty value and a no-op change handler, so the field is
    // never edited. Taps go to the clickable modifier, which calls onClick.
    InputField(
        valueText = "",
        onValueChange = { },
        modifier = (if (isTablet) Modifier.width(420.dp) else Modifier.fillMaxWidth())
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding)
            .testTag("search_text_field_list_item"),
        enabled = false,
        readOnly = true,
        titleIcon = AddAccountComposables.subtitleContent,
        actionIcon = AddAccountComposables.buttonContent,
        formatter = d0_2.p(appColors.background.primary, iconColor, hintColor),
    )
}
