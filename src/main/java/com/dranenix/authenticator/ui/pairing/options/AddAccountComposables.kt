/*
 * Reusable Compose content lambdas for the add-account screen. The title, the subtitle and the
 * search icon's description use string resources, with the subtitle and icon sharing one, and a
 * thick divider is provided for lazy lists.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R

object AddAccountComposables {
    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.title_add_account))
    }

    /**
     * Typed as a LazyItemScope extension, so it only fits where a lazy list item is built. It
     * draws an 8 dp divider with 8 dp padding above and below.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        HorizontalDivider(Modifier.padding(vertical = 8.dp), thickness = 8.dp)
    }

    val subtitleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.pairing_search_sites))
    }

    val searchIconContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, stringResource(R.string.pairing_search_sites))
    }
}
