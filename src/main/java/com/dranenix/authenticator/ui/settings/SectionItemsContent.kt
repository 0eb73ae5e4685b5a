package com.dranenix.authenticator.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dranenix.authenticator.ui.util.text.toTestTagPrefix

@Composable
fun LazyItemScope.SectionItemsContent(
    section: SettingsSectionItem,
    startPadding: Dp,
    topPadding: Dp,
    endPadding: Dp,
    onSectionClick: (SettingsSection) -> Unit,
) {
    // The action is keyed on the section and the callback, so one instance is reused across
    // recompositions while both stay the same. On click it reads only that section.
    val clickAction = remember(section.section, onSectionClick) { SectionClickAction(onSectionClick, section) }
    // clickable comes before padding, so the touch area and ripple cover the padded space too.
    val clickModifier =
        Modifier
            .fillParentMaxWidth()
            .clickable(onClick = clickAction)
            .padding(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = topPadding,
            )
    // The test tag prefix comes from the localized title, so tags change with the device language.
    SettingsSection(
        section,
        clickModifier,
        stringResource(section.section.titleRes).toTestTagPrefix(),
    )
}
