/*
 * Hosts the codes settings screen in a Compose view. The view model comes from viewModels(), so it
 * is scoped to this fragment and lasts across configuration changes.
 */
package com.dranenix.authenticator.ui.settings.section.codes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory

class CodesSectionFragment : CodesSectionFragmentBase() {

  val viewModel: CodesSectionViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeViewFactory.createComposeView(this) { CodesSectionContent(this) }
  }

  /** The timeout dialog's choice: stored, then the dialog closes. */
  fun setTapToRevealTimeout(seconds: Int) {
    viewModel.preferences.putInt(seconds, "tapToRevealTimeout")
    // This is the same key the view model's state reads through getStateFlow, so clearing it
    // removes the dialog.
    viewModel.savedStateHandle["key_dialog_state"] = null
  }
}
