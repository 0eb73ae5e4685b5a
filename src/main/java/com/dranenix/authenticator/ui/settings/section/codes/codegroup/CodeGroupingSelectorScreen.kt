/*
 * Lays out the code grouping picker as a container with rounded top corners and the sheet
 * background, holding a title above a lazy list with one row per option. The screen holds no state
 * itself: it reads the options and the current choice from the state it is given, and it passes
 * taps on through onSelect. Every row gets the same state, and each row works out for itself
 * whether it is selected.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.layout.SectionHeader
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy

@Composable
fun CodeGroupingSelectorScreen(
    state: CodeGroupingSelectorState,
    modifier: Modifier = Modifier,
    onSelect: (CodeGroupingStrategy) -> Unit,
    onBack: () -> Unit
) {
    // The caller's modifier applies only to the outer SectionHeader; the inner column and list
    // just fill its width.
    SectionHeader(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        containerColor = LocalAppColors.current.background.sheet,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The title's 16 dp padding matches the list's 16 dp horizontal content padding,
                // so the title lines up with the rows.
                Text(
                    text = stringResource(id = R.string.settings_code_grouping),
                    modifier = Modifier.padding(16.dp),
                    color = LocalAppColors.current.content.primary,
                )
                // Navigation bar insets plus fixed spacing around the list
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = WindowInsets.navigationBars
                        .add(WindowInsets(16.dp, 8.dp, 16.dp, 8.dp))
                        .asPaddingValues(),
                ) {
                    // Items have no key, so rows are identified by their position in
                    // state.options.
                    items(state.options) { strategy ->
                        CodeGroupingOptionsContent(strategy, state, onSelect)
                    }
                }
            }
        }
    )
}
