/*
 * Defines fixed composable lambdas for the settings screen: a localized title text, an icon with a
 * localized content description, and a snackbar host.
 */
package com.dranenix.authenticator.ui.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import snackbar.AppSnackbar

internal val settingsTitle: @Composable () -> Unit = {
    Text(stringResource(2131952318))
}

internal val navigateBackIcon: @Composable () -> Unit = {
    Icon(F0.a_2.a(), stringResource(2131951924))
}

/**
 * Each snackbar this host shows is drawn with AppSnackbar rather than the default look.
 */
internal val settingsSnackbarHost: @Composable (SnackbarHostState) -> Unit = { host ->
    SnackbarHost(host, E0.q3_2.m(Modifier)) { data ->
        AppSnackbar(data)
    }
}
