package com.dranenix.authenticator.ui.theme

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.SelectableOption

@Composable
fun ThemeOptionItemContent(
    themeOptions: List<ThemeOption>,
    selectedOption: ThemeOption,
    index: Int,
    onOptionClick: (ThemeOption) -> Unit
) {
    // index must be within themeOptions or this throws. A row shows as selected when its option
    // equals selectedOption.
    val themeOption = themeOptions[index]
    SelectableOption(
        label = stringResource(themeOption.label),
        isSelected = themeOption == selectedOption,
        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
        subtitle = themeOption.subtitle,
        onClick = { onOptionClick(themeOption) }
    )
}
