/*
 * Draws the appearance settings screen as a scaffolded list with a theme row and a language row.
 * Each row shows the current choice from AppearanceSectionState as a trailing label with a
 * chevron. The composable only renders and reports clicks, and all three callbacks default to
 * no-ops, so it can be called with just a state.
 */
package com.dranenix.authenticator.ui.settings.section.appearance

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ComposedListItem
import app.ui.components.ListDivider
import app.ui.components.TrailingValue
import app.ui.layout.SectionScaffold
import com.dranenix.authenticator.R

@Composable
fun AppearanceSection(
    state: AppearanceSectionState,
    modifier: Modifier = Modifier,
    onThemeClick: () -> Unit = {},
    onLanguageClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    SectionScaffold(
        title = { Text(text = stringResource(R.string.label_settings_appearance)) },
        onBackClick = onBackClick,
        modifier = modifier,
    ) {
        // Both rows and the divider between them are emitted inside one item, so they scroll as a
        // single block.
        item {
            ComposedListItem(
                leading = R.drawable.theme,
                text = R.string.label_theme,
                trailing = {
                    TrailingValue(
                        value = stringResource(state.selectedThemeOption.label),
                        showChevron = true
                    )
                },
                tag = "themeMenu",
                onClick = onThemeClick
            )
            ListDivider()
            // The trailing text is resolved from the string resource in selectedLanguage.labelRes,
            // so it follows the app's current locale.
            ComposedListItem(
                leading = R.drawable.language,
                text = R.string.label_language,
                trailing = {
                    TrailingValue(
                        value = stringResource(state.selectedLanguage.labelRes),
                        showChevron = true
                    )
                },
                tag = "themeLanguageMenu",
                onClick = onLanguageClick
            )
        }
    }
}
