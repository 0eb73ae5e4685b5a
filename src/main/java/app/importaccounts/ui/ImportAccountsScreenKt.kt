/*
 * Builds the screen that lists import sources and hands every tap back through the callbacks
 * instead of acting on it here. ImportAccountsContent stacks a back row above a lazy list. That
 * list holds one option shown on its own, a header, the remaining options, a hint and the
 * suggest-an-app button. ImportOptionItem draws each source row, and SectionTitle and
 * SuggestAppOption are smaller pieces. The JvmName fixes the class name that Java callers see.
 */
@file:JvmName("ImportAccountsScreenKt")

package app.importaccounts.ui

import com.dranenix.authenticator.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

/**
 * The import-source screen: a title bar with back, the companion authenticator, the other
 * authenticators (every option but LASTPASS), and the "suggest an app" row.
 */
@Composable
fun ImportAccountsContent(
    modifier: Modifier,
    onOptionClick: (AuthenticatorImportOption) -> Unit,
    suggestAppClick: () -> Unit,
    navigateUpClick: () -> Unit,
) {
    // The status-bar padding keeps the back row below the status bar.
    Column(modifier = modifier.padding(WindowInsets.statusBars.asPaddingValues())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = navigateUpClick, modifier = Modifier.testTag("navigate_back"), content = navigateUpIconContent)
            titleContent()
        }
        // The option shown on its own further down is dropped here, so it is not listed twice.
        val options = AuthenticatorImportOption.entries.filter { it != AuthenticatorImportOption.LASTPASS }
        // weight(1f) gives the list whatever height the column has left after the title row, so
        // the list scrolls inside it.
        LazyColumn(modifier = Modifier.weight(1f).testTag("import_options")) {
            item(content = emptyStateContent)
            item {
                // A tap anywhere in this row reports the single option through the same
                // onOptionClick as the other rows.
                ImportOptionItem(
                    option = AuthenticatorImportOption.LASTPASS,
                    modifier = Modifier.clickable { onOptionClick(AuthenticatorImportOption.LASTPASS) }
                )
            }
            item(content = optionsHeaderContent)
            // The count and the list passed along come from the same filtered options, so they
            // always have the same length.
            items(options.size, itemContent = ImportOptionsContent(ArrayList(options), onOptionClick))
            item(content = suggestAppHintContent)
            item { SuggestAppOption(onClick = suggestAppClick) }
        }
    }
}

/** One source row: its icon and its title. */
@Composable
fun ImportOptionItem(option: AuthenticatorImportOption, modifier: Modifier = Modifier) {
    // The caller's modifier goes first, so a clickable it adds spans the full padded width. The
    // tag is import_option_ followed by the enum name.
    Row(
        modifier = modifier.fillMaxWidth().testTag("import_option_" + option.name).padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No description is needed, because the title text beside it names the source.
        Image(painterResource(option.icon), contentDescription = null, modifier = Modifier.size(40.dp))
        Text(stringResource(option.title))
    }
}

/**
 * A section heading: titleSmall text inset 16dp on both sides.
 */
@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier = modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.titleSmall)
}

@Composable
fun SuggestAppOption(onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.padding(16.dp).testTag("suggest_app")) {
        // The button lays out its content in a row, so this content appears before the label.
        suggestAppButtonContent()
        Text(stringResource(R.string.suggest_app_button))
    }
}
