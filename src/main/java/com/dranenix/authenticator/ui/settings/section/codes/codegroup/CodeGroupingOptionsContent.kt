/*
 * Draws one selectable row for a code grouping strategy, showing its title, a sample code written
 * with that grouping and a radio button. The parent list passes in the shared selector state, and
 * the row compares its own strategy with the stored choice to decide whether it is selected. A tap
 * anywhere on the row reports the strategy through onSelect.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy

@Composable
internal fun CodeGroupingOptionsContent(
    strategy: CodeGroupingStrategy,
    state: CodeGroupingSelectorState,
    onSelect: (CodeGroupingStrategy) -> Unit
) {
    // Each strategy gets one row. The row is selected when it equals the stored choice, and
    // tapping it saves that strategy.
    // Sample code formatted with the option's grouping
    val digits = when (strategy) {
            // The when has no else branch, so a new strategy value won't compile until it gets a
            // sample here; only DEFAULT takes its sample from a string resource.
            CodeGroupingStrategy.DEFAULT -> stringResource(id = R.string.code_grouping_default_sample)
            CodeGroupingStrategy.NO_GROUPING -> "123456"
            CodeGroupingStrategy.GROUPS_OF_2 -> "12 34 56"
            CodeGroupingStrategy.GROUPS_OF_3 -> "123 456"
            // Six digits split into groups of four leave a short group of two at the end.
            CodeGroupingStrategy.GROUPS_OF_4 -> "1234 56"
        }
    // The row is clickable before padding is applied, so the padded area also takes taps; the test
    // tag includes the enum name, so tests can find each row.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onSelect(strategy) }.padding(vertical = 12.dp)
            .testTag("code_grouping_${strategy.name}"),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(strategyTitle(strategy), color = LocalAppColors.current.content.primary)
            Text(digits, color = LocalAppColors.current.content.tertiary)
        }
        // onClick is null, so the radio button takes no taps of its own, and the row's clickable
        // is the only way to select.
        RadioButton(selected = strategy == state.selectedOption, onClick = null)
    }
}
