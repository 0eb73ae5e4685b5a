/*
 * Adds one selectable row per language to a lazy list. Each row takes its label from the
 * language's string resource and its mark from the selected flag, and a click hands the whole
 * model to onSelect.
 */
package com.dranenix.authenticator.ui.settings.language

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.SelectableListItem

internal fun LazyListScope.languageListItemContent(
    languages: List<LanguageUiModel>,
    onSelect: (LanguageUiModel) -> Unit,
) {
    // Each test tag joins the language type with a fixed suffix, so a type X yields
    // X_language_list_item.
    items(languages) { languageItem ->
        SelectableListItem(
            stringResource(languageItem.language.labelRes),
            languageItem.selected,
            Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            testTag = languageItem.language.type + "_language_list_item",
            onClick = { onSelect(languageItem) }
        )
    }
}
