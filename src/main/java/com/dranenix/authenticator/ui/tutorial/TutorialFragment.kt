/*
 * Hosts the tutorial screen in a fragment. On creation it copies the navigation arguments into the
 * view model. It then renders TutorialScreenContent on a dark-theme surface and sends system back
 * presses to the view model.
 */
package com.dranenix.authenticator.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import theme.showDarkThemeSurface

@AndroidEntryPoint
class TutorialFragment : HiltTutorialFragmentBase() {

    private val navArgs by navArgs<TutorialFragmentArgs>()

    val viewModel by viewModels<TutorialViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are copied in onCreate, before any view exists, so the first state the
        // screen collects already reflects them. showActions and hideActions are always set to
        // opposite values.
        viewModel.apply {
            source = navArgs.source
            showActions.value = navArgs.showActions
            hideActions.value = !navArgs.showActions
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        content {
            showDarkThemeSurface {
                TutorialScreenContent(fragment = this@TutorialFragment)
            }
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. While the view exists, the navigator handles back presses.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateBack()
        }
    }
}
