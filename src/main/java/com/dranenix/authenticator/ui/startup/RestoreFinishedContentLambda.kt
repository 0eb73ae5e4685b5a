/*
 * Wraps a RestoreFinishedFragment as a composable callable that draws ContentLayout full size,
 * using the state from the fragment's navigation arguments and the fragment's two click handlers.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RestoreFinishedContentLambda(private val fragment: RestoreFinishedFragment) {

    @Composable
    public operator fun invoke() {
        ContentLayout(
            fragment.args.state,
            Modifier.fillMaxSize(),
            fragment::onPrimaryButtonClick,
            fragment::onSecondaryButtonClick,
        )
    }
}
