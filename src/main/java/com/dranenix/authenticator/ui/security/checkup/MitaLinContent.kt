/*
 * Connects the fragment's view model to MitaLinScreen. State flows down as a collected value, and
 * user events go back up through method references bound to the view model.
 */
package com.dranenix.authenticator.ui.security.checkup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

private val MitaLinFragment.viewModel get() = getViewModel()

@Composable
fun MitaLinContent(fragment: MitaLinFragment) {
    val viewModel = fragment.viewModel

    // Collection runs only while the lifecycle is at least STARTED, and the last collected value
    // is kept in between.
    val state by viewModel.state.collectAsStateWithLifecycle()

    MitaLinScreen(
        state = state,
        modifier = Modifier.fillMaxSize(),
        onBackClick = viewModel::navigateBack,
        setListScrolledFromTop = viewModel::setListScrolledFromTop,
        setToolbarTitleVisible = viewModel::setToolbarTitleVisible,
        onAction = viewModel::launchMitaLinActionFlow,
    )
}
