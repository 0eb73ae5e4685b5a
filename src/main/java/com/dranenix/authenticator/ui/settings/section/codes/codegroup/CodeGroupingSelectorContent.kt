/*
 * Connects the view model to the selector screen: state is collected as Compose state so the
 * screen recomposes on each emission, and the select and back actions go straight to view model
 * methods.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
internal fun CodeGroupingSelectorContent(viewModel: CodeGroupingSelectorViewModel) {
    val state by viewModel.state.collectAsState()
    CodeGroupingSelectorScreen(
        state = state,
        modifier = Modifier.fillMaxWidth(),
        onSelect = viewModel::onCodeGroupingStrategySelected,
        onBack = viewModel::navigateBack,
    )
}
