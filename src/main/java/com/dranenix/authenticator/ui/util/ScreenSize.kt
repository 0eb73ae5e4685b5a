/*
 * Calls windowsize.isLargeScreen from a composable under this package's name.
 */
package com.dranenix.authenticator.ui.util

import androidx.compose.runtime.Composable

@Composable
fun isLargeScreen(): Boolean = windowsize.isLargeScreen()
