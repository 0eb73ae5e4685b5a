/*
 * Fades the toolbar title in and out, showing it only while state.isToolbarTitleVisible is true.
 */
package com.dranenix.authenticator.ui.security.checkup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

@Composable
fun AnimatedStatusContent(state: MitaLinState) {
    // The title text comes from a shared lambda in MitaLinComposables.
    AnimatedVisibility(
        visible = state.isToolbarTitleVisible,
        enter = fadeIn(),
        exit = fadeOut(),
        content = MitaLinComposables.animatedVisibilityContent,
    )
}
