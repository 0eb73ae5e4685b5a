package com.dranenix.authenticator.ui.settings.section.codes.nextcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.prefs.NextCodePlacementOption
import app.theme.colors.LocalColors
import app.ui.layout.SectionHeader
import app.ui.sheet.SheetOptions
import app.ui.sheet.SheetToolbar
import com.dranenix.authenticator.R

@Composable
internal fun NextCodePlacementSelectorContent(
    state: NextCodePlacementSelectorState,
    modifier: Modifier,
    onOptionSelect: (NextCodePlacementOption) -> Unit,
    onBack: () -> Unit
) {

    val colors = LocalColors.current.palette

    // Only the top corners are rounded, giving the sheet shape against the bottom edge.
    SectionHeader(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        ),
        backgroundColor = colors.surface
    ) {
        // Navigation bar insets plus the list's own padding
        val navigationPadding = WindowInsets.navigationBars
            .add(WindowInsets(16.dp, 8.dp, 16.dp, 8.dp))
            .asPaddingValues()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            SheetToolbar.Toolbar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(
                    R.string.pref_show_next_code_placement
                ),
                onBack = onBack
            )
            // Passing the padding as contentPadding lets the list scroll behind the navigation bar
            // while the last option can still scroll clear of it.
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = navigationPadding) {

                // One row per option, in enum declaration order. Equality with selectedOption
                // marks exactly one row, because options holds every entry once.
                items(state.options) { option ->
                    val isSelected = option == state.selectedOption

                    val optionText = stringResource(option.labelId)

                    SheetOptions.SelectableOption(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        text = optionText,
                        isSelected = isSelected
                    ) {
                        // Tapping the already-selected option writes the same value again.
                        onOptionSelect(option)
                    }
                }

            }
        }
    }

}
