/*
 * Shows a full-screen result for the type in the fragment's arguments, then leaves after one
 * second or on a back press. Both exits go through navigateBack, which subclasses can override.
 * The arguments are parsed lazily from the fragment's bundle on first use.
 */
package com.dranenix.authenticator.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.compose.ComposeViewFactory
import app.ui2.Navigator
import com.dranenix.authenticator.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

open class ResultFragment : ResultHiltFragmentBase() {

    /**
     * Throws IllegalStateException if the fragment has no arguments; the NONE mode assumes every
     * access comes from one thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        val arguments: Bundle? = this.arguments
        ResultFragmentArgs.fromBundle(
            arguments ?: throw IllegalStateException("Fragment " + this + " has null arguments")
        )
    }

    /**
     * Must be assigned before navigateBack runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The fragment's arguments give the result type the screen shows.
        return ComposeViewFactory.createComposeView(this) {
            ResultContent(viewModel.type, Modifier.fillMaxSize())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Leaves the result screen once the delay has passed while the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the fragment reaches STARTED and is cancelled when it
            // stops, so the one-second wait starts over on every return to the screen.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                try {
                    delay(NAVIGATE_BACK_DELAY)
                } finally {
                    val currentActivity = activity
                    if (currentActivity != null && !currentActivity.isFinishing) {
                        navigateBack()
                    }
                }
            }
        }
        // The callback is tied to the view lifecycle, so it is removed with the view; while it is
        // active, a back press exits through navigateBack instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    open fun navigateBack() {
        navigator.navigateBack(R.id.list, true)
    }

    companion object {
        private val DEFAULT_RESULT_CODE: Int = 0
        private val NAVIGATE_BACK_DELAY: Duration = 1.0.seconds
    }
}
