/*
 * Hosts the Compose lockout countdown and leaves the screen when the countdown ends. The lockout
 * view model is registered as a lifecycle observer, so it watches the timer only between onStart
 * and onStop. The view collects the view model's expiry events and passes each one to
 * LockoutExpiredCollector, which routes back to authentication.
 */
package com.dranenix.authenticator.ui.authentication.lockout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.dranenix.authenticator.ui.authentication.AppLockViewModel
import app.compose.ComposeViewFactory
import kotlinx.coroutines.launch

/**
 * Displays counting down timer for remaining lockout time.
 */
internal class AppLockLockoutFragment : AppLockLockoutFragmentBase() {

    /**
     * Scoped to this fragment, unlike appLockViewModel below, which is shared with the activity.
     */
    val lockoutViewModel by viewModels<AppLockLockoutViewModel>()
    val appLockViewModel by activityViewModels<AppLockViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the fragment starts, so the view model's onStart and
        // onStop follow this fragment's lifecycle.
        lifecycle.addObserver(lockoutViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        LockoutContentLambda(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle and stops when the view is destroyed. Events
        // sent while nothing is collecting stay buffered in the unbounded channel until collection
        // resumes.
        viewLifecycleOwner.lifecycleScope.launch {
            lockoutViewModel.lockoutExpiredFlow.collect(LockoutExpiredCollector(this@AppLockLockoutFragment))
        }
    }
}
