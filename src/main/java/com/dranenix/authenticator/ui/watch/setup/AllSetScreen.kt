/*
 * Lays out the final watch-setup step. ActionableContentLayout fills the available space and
 * applies the caller's padding. It pairs WatchSetupComposables.contentLayout, which leads to the
 * icon, title and description, with a single OK button that calls onContinue.
 */
package com.dranenix.authenticator.ui.watch.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actionable.ActionableContentLayout
import buttons.PrimaryButton
import com.dranenix.authenticator.R
import resources.stringResource

/**
 * Both parameters have defaults, so AllSetBodyContent can call it with no arguments; the padding
 * is then zero and OK does nothing.
 */
@Composable
fun AllSetScreen(
    padding: PaddingValues = PaddingValues(0.dp),
    onContinue: () -> Unit = {}
) {
    ActionableContentLayout(
        modifier = Modifier.fillMaxSize().padding(padding),
        button = {
            PrimaryButton(
                text = stringResource(R.string.global_action_ok),
                onClick = onContinue,
                testTag = "watch_all_set_positive_action"
            )
        },
        content = WatchSetupComposables.contentLayout
    )
}
