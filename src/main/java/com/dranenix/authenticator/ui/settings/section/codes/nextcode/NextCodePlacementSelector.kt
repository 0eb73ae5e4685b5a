/*
 * Shows a panel with rounded top corners only, on the sheet background colour, that lists each
 * next-code placement option as a tappable row with a radio button. A row is checked when its
 * option equals the state's selected option. Tapping a row only calls onOptionSelect and changes
 * no local state, so the checked radio moves only when the caller supplies a new state. The list
 * is padded by the navigation bar insets so its last row stays clear of system navigation.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import app.theme.colors.LocalAppColors
import app.ui.layout.SectionHeader
import com.dranenix.authenticator.R

@Composable
internal fun NextCodePlacementSelectorContent(
    state: NextCodePlacementSelectorState,
    modifier: Modifier,
    onOptionSelect: (NextCodePlacementOption) -> Unit,
    onBack: () -> Unit
) {

    val colors = LocalAppColors.current

    SectionHeader(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 12.dp,
            topEnd = 12.dp
        ),
        containerColor = colors.background.sheet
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

            Text(
                text = stringResource(
                    R.string.pref_show_next_code_placement
                ),
                modifier = Modifier.padding(16.dp),
                color = colors.content.primary,
            )
            // The padding goes inside the lazy list's content rather than on its modifier, so rows
            // can scroll under the navigation bar while the last row can still scroll clear of it.
            LazyColumn(Modifier.fillMaxWidth(), contentPadding = navigationPadding) {

                // Rows follow the order of state.options. If selectedOption is one of those
                // options, exactly one row is checked.
                items(state.options) { option ->
                    val isSelected = option == state.selectedOption

                    val optionText = stringResource(option.labelId)

                    // clickable comes before padding, so the tap and ripple area includes the
                    // vertical padding. The test tag is built from the enum name, for example
                    // "next_code_placement_IN_PLACE_OF_ACCOUNT_NAME".
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onOptionSelect(option) }
                            .padding(vertical = 12.dp).testTag("next_code_placement_${option.name}"),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives the label all width the radio does not need, which
                        // pushes the radio to the end of the row.
                        Text(optionText, modifier = Modifier.weight(1f), color = colors.content.primary)
                        // A null onClick makes the radio display-only, so a tap on it reaches the
                        // row's clickable and the row has a single selection handler.
                        RadioButton(selected = isSelected, onClick = null)
                    }
                }

            }
        }
    }

}
