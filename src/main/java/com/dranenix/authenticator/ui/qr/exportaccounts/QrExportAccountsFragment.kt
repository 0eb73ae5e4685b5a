/*
 * A Hilt fragment that hosts the export screen in a compose view. It takes the optional account id
 * from its navigation arguments and hands it to the view model once. The screen redraws from the
 * view model's state flow, and its three callbacks go straight to view-model methods.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrExportAccountsFragment : QrExportAccountsFragmentBase() {
  private val viewModel by viewModels<QrExportAccountsViewModel>()
  private val args by navArgs<QrExportAccountsFragmentArgs>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This only replaces the value while it is still -1. A recreated fragment therefore keeps the
    // view model's existing id, and a missing argument (default -1) leaves all-accounts mode.
    viewModel.localId.compareAndSet(-1, args.localId)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeViewFactory.createComposeView(this) {
    val state by viewModel.state.collectAsState()
    // onAction navigates back, onRetry clears the dialog state, and onDismiss starts QR
    // generation.
    QrExportAccountsScreen(
      modifier = Modifier.fillMaxSize(),
      state = state,
      onAction = viewModel::navigateBack,
      onRetry = viewModel::dismissDialog,
      onDismiss = viewModel::generateQrCodeAndShowQrCode
    )
  }
}
