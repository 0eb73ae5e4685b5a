/*
 * Connects the fragment's view model to AppearanceSection. State is collected with lifecycle
 * awareness, so collection pauses while the lifecycle is below STARTED. Each click is bound to a
 * view-model method reference.
 */
package com.dranenix.authenticator.ui.settings.section.appearance

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

@Composable
fun AppearanceSectionContent(fragment: AppearanceSectionFragment) {
    val vm = fragment.vm
    val state by vm.state.collectAsStateWithLifecycle()
    AppearanceSection(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onThemeClick = vm::showThemeSelectorDialog,
        onLanguageClick = vm::showLanguageSelectorScreen,
        onBackClick = vm::navigateBack
    )
}
