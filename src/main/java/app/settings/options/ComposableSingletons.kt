/*
 * Holds shared composable lambdas for the options screens: a back icon, a snackbar renderer, and a
 * snackbar host that draws its snackbars with that renderer.
 */
package app.settings.options

import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.data.DataSection

internal object ComposableSingletons {
    val backIcon: @Composable () -> Unit = { Icon(backIconPainter(), stringResource(2131951924)) }
    val defaultLabel: @Composable (SnackbarData) -> Unit = { DataSection(it, null) }
    /**
     * Passes defaultLabel as the snackbar slot, so every snackbar this host shows goes through
     * DataSection.
     */
    val trailingIcon: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it, modifier = E0.q3_2.m(Modifier), snackbar = defaultLabel) }
}
