/*
 * Builds the sheet body: a title above the list of theme options, with the options and the
 * selection taken from the state and taps passed to the caller's callback.
 */
package com.dranenix.authenticator.ui.theme

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.platform.testTag
import app.theme.colors.LocalAppColors

/**
 * Takes plain values and callbacks rather than the view model, so it renders whatever state it is
 * given.
 */
@Composable
internal fun ThemeSelectorDialogContent(
    state: ThemeSelectorDialogState,
    onThemeSelected: (AppTheme) -> Unit,
    onBackClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.theme_selector_dialog_title),
            modifier = Modifier.padding(16.dp).testTag("theme_selector_dialog_toolbar_title"),
            color = LocalAppColors.current.content.primary,
        )
        // Navigation bar insets plus fixed spacing around the list
        val contentPadding = WindowInsets.navigationBars
            .add(WindowInsets(left = 16.dp, top = 8.dp, right = 16.dp, bottom = 8.dp))
            .asPaddingValues()
        // add sums each side, so a 48dp bottom navigation bar gives the list 56dp bottom padding
        // and 16dp left and right; as contentPadding on the lazy list, rows can still scroll
        // through that area.
        ThemeOptionsList(
            themeOptions = state.themeOptions,
            selectedOption = state.selectedThemeOption,
            onOptionClick = onThemeSelected,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding
        )
    }
}
