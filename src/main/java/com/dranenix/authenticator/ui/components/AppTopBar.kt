package com.dranenix.authenticator.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The app's top bar (app.search.TopAppBar) under the name and package the settings list imports. */
@Composable
fun AppTopBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, contentPadding: PaddingValues) =
    app.search.TopAppBar(title = title, navigationIcon = navigationIcon, contentPadding = contentPadding)
