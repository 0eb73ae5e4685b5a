/*
 * Turns OptionsScope calls into lazy list items, with each add call appending one item to the list
 * scope it wraps. Title options become a column with an optional title and description, switch
 * options become a labelled switch, and descriptions become a single text line. All three use the
 * same side padding, which is wider on large screens. Their test tags come from the option's
 * testTag plus a _title or _description suffix.
 */
package app.settings.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalTypography
import app.ui.toggle.SwitchWithLabel
import windowsize.isLargeScreen

/**
 * Delegates LazyListScope to the given scope, so the item calls here add rows to the list being
 * built; OptionsScreen creates it inside the LazyColumn content block.
 */
internal class OptionsListScopeImpl(lazyListScope: LazyListScope) : OptionsScope, LazyListScope by lazyListScope {
    /**
     * Adds one item per call, so the order of calls is the order of rows.
     */
    override fun addTitleOption(option: OptionsScope.TitleOption) {
        item {
            // The whole row is clickable only when onClick is set, and enabled then gates the
            // click; a null onClick leaves the row inert whatever enabled says.
            Column(
                modifier = Modifier.fillMaxWidth()
                    .then(option.onClick?.let { Modifier.clickable(enabled = option.enabled, onClick = it) } ?: Modifier)
                    .padding(
                        start = if (isLargeScreen()) {
                            // Side padding is 32 at the start and 40 at the end on large screens,
                            // otherwise 16 and 24; vertical padding is 16 either way.
                            32.dp
                        } else {
                            16.dp
                        },
                        top = 16.dp,
                        end = if (isLargeScreen()) {
                            40.dp
                        } else {
                            24.dp
                        },
                        bottom = 16.dp,
                    ),
            ) {
                // For example, testTag "sync" gives the tags "sync_title" and "sync_description".
                val id = option.testTag
                // A null title or description emits nothing, so a row may show one line or none
                // while keeping its padding.
                option.title?.let {
                    // Only the title dims when the option is disabled; the description keeps the
                    // secondary color.
                    Text(
                        text = it.resolve(),
                        style = LocalTypography.current.body.title,
                        color = if (option.enabled) LocalAppColors.current.typography.primary else LocalAppColors.current.typography.disabled,
                        modifier = Modifier.fillMaxWidth().testTag("${id}_title"),
                    )
                }
                option.description?.let {
                    Text(
                        text = it.resolve(),
                        style = LocalTypography.current.body.regular,
                        color = LocalAppColors.current.typography.secondary,
                        modifier = Modifier.fillMaxWidth().testTag("${id}_description"),
                    )
                }
            }
        }
    }

    /**
     * Renders the option through SwitchWithLabel with the same padding as title rows; the switch
     * gets the option's testTag unchanged, while its label and description get the suffixes.
     */
    override fun addSwitchOption(option: OptionsScope.SwitchOption) {
        item {
            SwitchWithLabel(
                checked = option.checked,
                onCheckedChange = option.onCheckedChange,
                label = {
                    Text(
                        text = OptionsScope.UiText.UiTextResolver.resolve(option.title),
                        modifier = Modifier.testTag("${option.testTag}_title"),
                    )
                },
                description = {
                    option.description?.let {
                        // With no description, this slot emits nothing.
                        Text(
                            text = it.resolve(),
                            modifier = Modifier.testTag("${option.testTag}_description"),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(
                    start = if (isLargeScreen()) {
                        32.dp
                    } else {
                        16.dp
                    },
                    top = 16.dp,
                    end = if (isLargeScreen()) {
                        40.dp
                    } else {
                        24.dp
                    },
                    bottom = 16.dp,
                ),
                testTag = option.testTag,
                enabled = option.enabled,
            )
        }
    }

    /**
     * Adds a standalone description line whose top padding is only 4, so it sits close to the row
     * above, while the bottom keeps 16.
     */
    override fun addDescription(description: OptionsScope.Description) {
        item {
            // Styled like a title row's description, with secondary color and regular body text.
            Text(
                text = OptionsScope.UiText.UiTextResolver.resolve(description.text),
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = if (isLargeScreen()) {
                            32.dp
                        } else {
                            16.dp
                        },
                        top = 4.dp,
                        end = if (isLargeScreen()) {
                            40.dp
                        } else {
                            24.dp
                        },
                        bottom = 16.dp,
                    )
                    .testTag("${description.testTag}_description"),
                color = LocalAppColors.current.typography.secondary,
                style = LocalTypography.current.body.regular,
            )
        }
    }
}
