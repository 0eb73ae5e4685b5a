package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.AppDivider
import app.ui.components.AppSnackbar
import com.dranenix.authenticator.R

/**
 * Lambdas are held as object properties so each keeps one instance across recompositions.
 */
object AddAccountComposables {
    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.title_add_account))
    }

    /**
     * Uses the same content description as searchIconContent.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(F0.a_2.a(), stringResource(R.string.lpdesign_search_entries))
    }

    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        AppSnackbar(data, null)
    }

    val snackbarHostContent: @Composable (SnackbarHostState) -> Unit = { host ->
        SnackbarHost(host, E0.q3_2.m(Modifier), snackbarContent)
    }

    /**
     * An 8 dp thick divider with 8 dp vertical padding on each side takes 24 dp of height.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        AppDivider(Modifier.padding(vertical = 8.dp), thickness = 8.dp)
    }

    val buttonContent: @Composable () -> Unit = {
        Text(stringResource(R.string.lpdesign_enter_manually))
    }

    val searchIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(com.dranenix.authenticator.shared.R.drawable.search),
            stringResource(R.string.lpdesign_search_entries),
        )
    }
}
