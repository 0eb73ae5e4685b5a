/*
 * Hosts the cloud-sync settings screen in a Compose view that renders CloudSyncSectionBody, and
 * asks the view model to reload the status on each resume, so changes made while away show on
 * return.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory

class CloudSyncSectionFragment : CloudSyncSectionFragmentBase() {
  val viewModel: CloudSyncSectionViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeViewFactory.createComposeView(
    this
  ) {
    CloudSyncSectionBody(this)
  }

  override fun onResume() {
    super.onResume()
    viewModel.loadCloudSyncStatus()
  }
}
