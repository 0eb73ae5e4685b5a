/*
 * Renders the language picker: LanguageDialog draws a surface with a title and hands the state's
 * languages to LanguageList, which fills a lazy column through languageListItemContent. A
 * selection travels back up as an AppLanguage: the item callback unwraps the clicked model's
 * language and the dialog passes it on to its own caller. The dialog's width, padding and insets
 * are set here, while the list only scrolls and reports clicks.
 */
package com.dranenix.authenticator.ui.settings.language

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.locale.AppLanguage
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R
import kotlinx.collections.immutable.PersistentList

@Composable
internal fun LanguageList(
    languages: PersistentList<LanguageUiModel>,
    onLanguageSelected: (AppLanguage) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
) {
    LazyColumn(modifier = modifier, contentPadding = contentPadding) {
        // The item callback receives a whole list model, so only its language field reaches
        // onLanguageSelected.
        languageListItemContent(languages) { onLanguageSelected(it.language) }
    }
}

@Composable
internal fun LanguageDialog(
    state: SettingsLanguageState,
    modifier: Modifier,
    onLanguageSelected: (AppLanguage) -> Unit,
    onDismiss: () -> Unit,
) {
    val m = modifier
    // Only the top two corners are rounded; the bottom edge stays square.
    Surface(
        modifier = m,
        shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        color = LocalAppColors.current.background.sheet,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.label_language),
                modifier = Modifier.padding(16.dp).testTag("settings_language_dialog_title"),
                color = LocalAppColors.current.content.primary,
            )
            LanguageList(
                languages = state.languages,
                onLanguageSelected = { language -> onLanguageSelected(language) },
                modifier = Modifier.fillMaxWidth(),
                // Navigation bar insets plus the list's own padding
                contentPadding = WindowInsets.navigationBars
                    .add(WindowInsets(16.dp, 8.dp, 16.dp, 8.dp))
                    .asPaddingValues(),
            )
        }
    }
}
