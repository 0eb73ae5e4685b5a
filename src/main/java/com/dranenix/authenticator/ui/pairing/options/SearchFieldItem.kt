/*
 * Draws a search field that only looks like an input and acts as a button that opens searching. It
 * is 420dp wide on tablets and full width otherwise.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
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
    // The field is always disabled, so only the disabled colors take effect; the icon uses 54%
    // alpha and the placeholder 60%.
    val iconColor = appColors.icon.primary.copy(alpha = 0.54f)
    // The empty value with enabled false and readOnly true means it never takes focus or text.
    // Because clickable comes after padding, the tap area excludes the horizontal gutters.
    OutlinedTextField(
        value = "",
        onValueChange = { },
        modifier = (if (isTablet) Modifier.width(420.dp) else Modifier.fillMaxWidth())
            .padding(horizontal = horizontalPadding)
            .clickable(onClick = onClick)
            .testTag("search_text_field_list_item"),
        enabled = false,
        readOnly = true,
        placeholder = AddAccountComposables.subtitleContent,
        leadingIcon = AddAccountComposables.searchIconContent,
        colors = OutlinedTextFieldDefaults.colors(
            disabledContainerColor = appColors.background.primary,
            disabledLeadingIconColor = iconColor,
            disabledPlaceholderColor = appColors.text.primary.copy(alpha = 0.6f),
        ),
    )
}
