package com.dranenix.authenticator.ui.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyItemScope.CopyrightItemContent(
    horizontalPadding: Dp,
    verticalPadding: Dp,
    spacing: Dp,
    state: SettingsState,
) {
    CopyrightText(
        state.copyrightContent,
        Modifier.fillParentMaxWidth().padding(
            start = horizontalPadding,
            top = verticalPadding,
            end = spacing,
            bottom = verticalPadding,
        ),
    )
}
