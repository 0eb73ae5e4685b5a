/*
 * Holds the challenge screen's top bar as a composable lambda, titled by the challenge title
 * string and padded by the status-bar insets; surfaceContent reads textContent only when it runs,
 * so declaring textContent later is fine.
 */
package com.dranenix.authenticator.ui.activity.login.base

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.search.TopAppBar

object ChallengeComposables {
    val surfaceContent: @Composable () -> Unit = {
        TopAppBar(textContent, contentPadding = WindowInsets.statusBars.asPaddingValues())
    }
    val textContent: @Composable () -> Unit = {
        Text(stringResource(R.string.cls_challenge_title))
    }
}
