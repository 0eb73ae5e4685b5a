package com.dranenix.authenticator.ui.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The app's top bar (app.search.TopAppBar) padded by [contentPadding]. */
@Composable
fun TopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, contentPadding: PaddingValues) =
    app.search.TopAppBar(title = title, navigationIcon = navigationIcon, contentPadding = contentPadding)
