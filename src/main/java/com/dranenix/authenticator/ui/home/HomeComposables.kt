/*
 * Holds composable lambdas for a snackbar host whose snackbars render through DataSection.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.ui.data.DataSection

object HomeComposables {
  /**
   * contentComposable is declared below, but it is only read when composition runs, after the
   * object is initialized.
   */
  val hostComposable: @Composable (SnackbarHostState) -> Unit = {
    SnackbarHost(it, snackbar = contentComposable)
  }
  val contentComposable: @Composable (SnackbarData) -> Unit = { DataSection(it, null) }
}
