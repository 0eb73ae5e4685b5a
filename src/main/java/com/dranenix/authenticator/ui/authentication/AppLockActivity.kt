/*
 * Hosts the app-lock navigation graph and returns the result of authentication to the caller as an
 * activity result. onCreate reads optional LaunchParams into AppLockViewModel. It then either goes
 * to the lockout screen or lets the view model pick the fingerprint or PIN screen, and
 * NavigationHandler carries navigator requests onto the NavController. Auth results arrive on the
 * view model's channel and end the activity with RESULT_OK or RESULT_CANCELED. A destination
 * listener decides whether back presses are swallowed.
 */
package com.dranenix.authenticator.ui.authentication

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import applock.AppLock
import com.dranenix.authenticator.R
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import logging.Logger2
import app.ui2.NavigationHandler
import app.ui2.Navigator
import extensions.isNightMode

/**
 * Activity that enforces app-lock authentication.
 */
class AppLockActivity : AppLockActivityBase(), NavController.OnDestinationChangedListener {
    // MARK: Variables
    lateinit var navigator: Navigator
    // The destination logger stays out (c): AnalyticsTracker can't compile, its call is in no file.
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.also {
            // The lookup is lazy, so it first runs at the NavigationHandler call, after
            // setContentView has created the NavHostFragment; an earlier read would fail the cast.
            // Registering here is what makes onDestinationChanged run for every destination.
            it.addOnDestinationChangedListener(this)
        }
    }
    /**
     * Scoped to this activity's ViewModelStore, so routing flags and buffered results outlive a
     * configuration change.
     */
    private val viewModel by viewModels<AppLockViewModel>()
    /**
     * Created and added to the dispatcher on first read, which happens in onDestinationChanged,
     * and tied to this activity's lifecycle; it starts enabled but is set right after creation.
     */
    private val backPressedCallback by lazy(LazyThreadSafetyMode.NONE) {
        // while enabled, this callback swallows back presses
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }.also { onBackPressedDispatcher.addCallback(this, it) }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Block back presses on the fingerprint screen, except in dark mode or when the
        // "For Your Security" variant is shown.
        val biometricScreenVisible = destination.id == R.id.appLockFingerprintFragment &&
                !viewModel.showForYourSecurity && !isNightMode(resources)
        // Example: the fingerprint screen in light mode with showForYourSecurity false gives true,
        // so back does nothing. The same screen in dark mode, or any other destination, gives
        // false and back proceeds.
        backPressedCallback.isEnabled = biometricScreenVisible
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // report the lockout to the caller
        if (viewModel.lockoutState.isLockedOut) setResult(RESULT_LOCKED_OUT)
        // The result is set before super so it is in place if this press closes the activity.
        // Super goes through the back dispatcher, so while the fingerprint callback is enabled the
        // activity stays open.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Apply the launch parameters, then route to the lockout screen or the configured auth method.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // A missing extra, or one of another type, yields null, and the view model keeps its
            // defaults: biometrics enabled, security variant hidden.
            intent.getParcelableExtra(EXTRA_APP_LOCK_PARAMS, LaunchParams::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>(EXTRA_APP_LOCK_PARAMS) as? LaunchParams
        }
        viewModel.run {
            params?.let {
                showForYourSecurity = it.showForYourSecurity
                biometricsEnabled = it.biometricsEnabled
            }
            val lockoutState = viewModel.lockoutState
            Logger2.logVerbose("taglock", "remaining lockout time: ${lockoutState.lockoutRemainingMillis}")
            // When locked out, routing to an auth method is skipped entirely and the lock state is
            // forced to LOCKED.
            if (lockoutState.isLockedOut) {
                Logger2.logVerbose("taglock", "app locked out")
                appLock.lockState.value = AppLock.State.LOCKED
                navigator.navigateTo(AppLockViewModel.lockoutDestination)
            } else {
                routeToAuthMethod()
            }
        }

        val view = layoutInflater.inflate(R.layout.activity_applock, null, false)
        val layout = view as CoordinatorLayout
        // The layout must contain the nav host, otherwise creation fails here with the resource
        // name rather than later at the navController cast.
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment) == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_host_fragment)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        setContentView(layout)

        val handler = NavigationHandler(this, navController)
        handler.observeNavigation(navigator)
        val authResults = viewModel.authResults
        lifecycleScope.launch {
            // Collection runs only while started; results sent in between wait in the view model's
            // unlimited channel and arrive on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                authResults.collect { result ->
                    when (result) {
                        is AuthResult.AuthSuccess -> {
                            // authType is "Pattern" after a PIN match and null when no auth method
                            // is stored.
                            setResult(
                                RESULT_OK,
                                Intent().putExtra(
                                    "AUTH_TYPE_EXTRA",
                                    result.authType
                                )
                            )
                            finish()
                        }

                        is AuthResult.AuthCancel -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent through the view model's channel to end the activity; success carries the method used,
     * cancel carries nothing.
     */
    sealed class AuthResult {
        data class AuthSuccess(val authType: String?) : AuthResult() {
            override fun toString(): String = "Success(authType=$authType)"
        }

        data object AuthCancel : AuthResult() {
            override fun toString(): String = "Cancel"
        }
    }

    sealed interface LockResult {
        data class SuccessResult(val authType: String?) : LockResult {
            override fun toString(): String = "Success(authType=$authType)"
        }

        data object LockedOutResult : LockResult {
            override fun toString(): String = "LockedOut"
        }

        data object CanceledResult : LockResult {
            override fun toString(): String = "Canceled"
        }
    }

    companion object {
        /**
         * Custom result code distinct from RESULT_OK and RESULT_CANCELED, set when back is pressed
         * during a lockout.
         */
        const val RESULT_LOCKED_OUT = 1067

        /**
         * Intent extra key for [LaunchParams].
         */
        const val EXTRA_APP_LOCK_PARAMS = "extra_app_lock_params"
    }

    /**
     * Parameters for displaying AppLockActivity.
     */
    @Parcelize
    data class LaunchParams(
        val biometricsEnabled: Boolean = true,
        val showForYourSecurity: Boolean = false,
    ) : Parcelable {
        override fun toString(): String =
            "Params(biometricsEnabled=$biometricsEnabled, showForYourSecurity=$showForYourSecurity)"
    }
}
