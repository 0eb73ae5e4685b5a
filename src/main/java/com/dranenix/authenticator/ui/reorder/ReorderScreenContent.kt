package com.dranenix.authenticator.ui.reorder

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import appbar.LpaTopAppBar

import insets.adjustedForTopBar

import modifiers.applyDefaults

import navigation.NavigationUpIcon

class ReorderScreenContent(private val fragment: ReorderFragment) {
    @Composable
    fun Content() {
        // A new actions holder is built on each composition. It keeps only the fragment reference.
        val topBarContent = ReorderTopBarContent(fragment)
        LpaTopAppBar(
            title = ReorderComposables.title,
            modifier = Modifier.applyDefaults(),
            navigationIcon = { NavigationUpIcon(fragment) },
            actions = { with(topBarContent) { Actions() } },
            windowInsets = WindowInsets.statusBars.adjustedForTopBar(),
        )
    }
}
