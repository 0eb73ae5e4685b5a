/*
 * Lays out the action page of the go-premium flow: a full-size layout whose first slot is a filled
 * button that runs the caller's click handler, and whose second slot comes from
 * WatchGoPremiumComposables.
 */
package com.dranenix.authenticator.ui.watch.gopremium

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionable.ActionableContentLayout
import app.ui.buttons.FilledButton
import com.dranenix.authenticator.R

@Composable
fun showActionButton(
    padding: PaddingValues = PaddingValues(0.dp),
    onPrimaryClick: () -> Unit = {},
) {
    // The padding is applied after fillMaxSize, so the scaffold padding passed in insets the
    // content; with the default of zero nothing is inset.
    ActionableContentLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding),
        firstContent = {
            FilledButton(
                onPrimaryClick,
                stringResource(R.string.fotasdk_go_to_lpa_site_button),
                content = WatchGoPremiumComposables.primaryButtonContent(),
                testTag = "watch_go_premium_2_positive_action",
            )
        },
        secondContent = WatchGoPremiumComposables.secondActionContent(),
    )
}
