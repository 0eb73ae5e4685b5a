/*
 * Hosts the code grouping selector in a Hilt-injected fragment whose view is a Compose view that
 * renders the selector content.
 */
package com.dranenix.authenticator.ui.settings.section.codes.codegroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodeGroupingSelectorDialog : Hilt_CodeGroupingSelectorDialog() {

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * and is cleared with the fragment.
     */
    private val viewModel: CodeGroupingSelectorViewModel by viewModels()

    /**
     * Applies the dialog style from resources instead of the default theme.
     */
    override fun getTheme(): Int = R.style.AppTheme_Dialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeViewFactory.createComposeView(this) {
            CodeGroupingSelectorContent(
                viewModel = viewModel
            )
        }
    }
}
