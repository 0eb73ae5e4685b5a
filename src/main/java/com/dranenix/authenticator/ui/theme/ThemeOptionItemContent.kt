/*
 * Draws one row of the theme list: the option's title, an optional subtitle and a radio mark that
 * is on only when this row's option equals the selected one. A tap anywhere on the row reports
 * this option.
 */
package com.dranenix.authenticator.ui.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag

@Composable
fun ThemeOptionItemContent(
    themeOptions: List<AppTheme>,
    selectedOption: AppTheme,
    index: Int,
    onOptionClick: (AppTheme) -> Unit
) {
    // index must lie within themeOptions; the list passes 0 up to size - 1, so a list shorter than
    // index throws.
    val themeOption = themeOptions[index]
    // The sheet row: title, optional subtitle, and a radio mark for the selection.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onOptionClick(themeOption) }
            .padding(vertical = 12.dp).testTag("theme_option_${themeOption.name}"),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(themeOption.label), color = LocalAppColors.current.content.primary)
            // A null subtitle leaves the row with the title line only.
            themeOption.subtitle?.let {
                Text(stringResource(it), color = LocalAppColors.current.content.tertiary)
            }
        }
        // A null onClick leaves the radio mark inert, so taps reach the row's clickable.
        RadioButton(selected = themeOption == selectedOption, onClick = null)
    }
}
