/*
 * Walks the user through choosing how the app is protected. It lists fingerprint and pattern, or
 * pattern only when the presenter's biometrics are unavailable, and sends each checked item to the
 * presenter. The presenter reports back through setAuthMethodState, and the fingerprint prompt's
 * outcome comes back through onBiometricResult. The binding is created in onCreateView and is then
 * read by onStart, onViewCreated and setAuthMethodState. Continue is enabled from the repository's
 * pattern-lock check, and Back closes the whole activity.
 */
package com.dranenix.authenticator.ui.authentication.setup

import com.segment.analytics.Properties
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import applock.AuthMethodRepository
import applock.AuthMethodUtils.findAndValidate
import app.auth.AuthMethod
import app.auth.ValidityState
import app.authsettings.AuthSettingsAdapter
import authsettings.BaseFragment
import authsettings.PinResultListener
import authsettings.SetupAuthClickListener
import app.authsettings.SetupAuthPresenter
import app.ui.BiometricAuthenticator
import app.authsettings.ActionSetupAuthToSetPin
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragment
import com.dranenix.authenticator.R
import com.dranenix.authenticator.databinding.FragmentSetupAuthBinding
import common.setCustomInsets
import decoration.SpacingItemDecoration
import insets.enableEdgeToEdge
import androidx.navigation.ActionOnlyNavDirections
import app.ui2.Navigator
import androidx.fragment.app.setFragmentResultListener
import app.analytics.MfaSetupAnalytics
import javax.inject.Inject

internal class SetupAuthFragment : BaseFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException, which is why onStart and onViewCreated can rely on it.
     */
    private lateinit var binding: FragmentSetupAuthBinding

    private val adapter = AuthSettingsAdapter()

    /**
     * Set to true only when the fingerprint prompt succeeds while no pattern lock exists yet, just
     * before navigating to PIN setup.
     */
    var isConfigured = false

    @Inject
    lateinit var presenter: SetupAuthPresenter

    @Inject
    lateinit var analyticsHelper: BiometricAuthenticator

    @Inject
    lateinit var authMethodRepository: AuthMethodRepository

    @Inject
    lateinit var authenticationSetupSegment: MfaSetupAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results posted under the "PinFragment" key are handled by a PinResultListener bound to
        // this fragment; registering in onCreate ties the listener to the fragment rather than to
        // each recreated view.
        setFragmentResultListener(
            requestKey = "PinFragment",
            listener = PinResultListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetupAuthBinding.inflate(inflater, container, false)

        // Inside apply, a bare `adapter` would mean the RecyclerView's own property, so the
        // fragment's single adapter instance is named explicitly.
        binding.methodsList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration(requireContext()))
            adapter = this@SetupAuthFragment.adapter
        }

        binding.root.enableEdgeToEdge(3)
        // The app bar takes the left, top and right insets as padding and gets 0 at the bottom.
        binding.appBar.setCustomInsets { binder, insets, _ ->
            binder.setPadding(insets.left, insets.top, insets.right, 0)
        }

        binding.titleText.text = getString(R.string.set_up_account_protection)
        binding.subtitleText.text = getString(R.string.account_protection_subtext)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Re-checked on every start, so coming back from PIN setup refreshes the button: it is
        // enabled only when a pattern lock exists.
        binding.continueButton.isEnabled = authMethodRepository.hasPatternLock()
    }

    override fun onResume() {
        super.onResume()
        // currentSource must be set here because onBiometricResult reads it for the completion
        // event; the view event is sent on every resume, not once.
        authenticationSetupSegment.currentSource = "Onboarding"
        val client = authenticationSetupSegment.provider.client
        val analyticsParams = Properties()
        analyticsParams.putValue("Source", "Onboarding")
        client.track(
            "MFA Authentication Setup Menu Viewed",
            analyticsParams,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter gets this view before the list and listeners are wired, so its callbacks
        // such as setAuthMethodState can reach the fragment.
        presenter.view = this

        // May be null; findAndValidate is called on it for each key, and a null result falls back
        // to the default AuthMethod constant.
        val authMethodsPref = presenter.authMethodRepository.preferences.rawPreferences.getString("authMethods", null)

        // Fingerprint is offered, ahead of pattern, only when the presenter's biometrics.isAvailable() is
        // true; otherwise pattern is the sole choice.
        adapter.items = if (presenter.biometrics.isAvailable()) {
            listOf(
                authMethodsPref.findAndValidate("Fingerprint") ?: AuthMethod.FINGERPRINT,
                authMethodsPref.findAndValidate("Pattern") ?: AuthMethod.PATTERN
            )
        } else {
            listOf(authMethodsPref.findAndValidate("Pattern") ?: AuthMethod.PATTERN)
        }

        adapter.listener = { checkedItem ->
            presenter.onAuthMethodChecked(checkedItem)
        }

        binding.continueButton.setOnClickListener(SetupAuthClickListener(this))

        // Back finishes the activity instead of popping this screen; the callback is tied to
        // viewLifecycleOwner, so it goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }

    /**
     * Scans by key, updates only the first match and redraws that one row; an unknown name leaves
     * the list untouched.
     */
    fun setAuthMethodState(methodName: String, status: ValidityState) {
        for (item in adapter.items) {
            if (item.key == methodName) {
                item.validity = status
                adapter.notifyItemRangeChanged(adapter.items.indexOf(item), 1)
                break
            }
        }
    }

    /**
     * The fingerprint prompt's answer. Verified turns fingerprint unlock on when a PIN exists;
     * without one the PIN is set first (SetBiometric mode turns fingerprint unlock on with it).
     * Any other answer is tracked as a failed setup.
     */
    fun onBiometricResult(result: BiometricAuthenticator.AuthResult) {
        // The exhaustive when maps each non-verified outcome to a reason string (NEGATIVE_BUTTON
        // gives "Cancelled"); VERIFIED returns early, so it never reaches trackSetupFailed.
        val reason = when (result) {
            BiometricAuthenticator.AuthResult.VERIFIED -> {
                // With a pattern lock, the completion is tracked, fingerprint is enabled and the
                // presenter is told; without one, the PIN screen opens in SetBiometric mode.
                if (authMethodRepository.hasPatternLock()) {
                    authenticationSetupSegment.provider.client.track("MFA Authentication Setup Completed", Properties().apply {
                        putValue("Authentication Method", "Biometrics")
                        putValue("Source", authenticationSetupSegment.currentSource)
                    })
                    authMethodRepository.enableFingerprint()
                    presenter.onAuthMethodChecked(106)
                } else {
                    isConfigured = true
                    navigator.navigateTo(ActionSetupAuthToSetPin(SetPinFragment.Mode.SetBiometric))
                }
                return
            }
            BiometricAuthenticator.AuthResult.FAILED_ATTEMPT -> "Failed attempt"
            BiometricAuthenticator.AuthResult.ERROR_LOCKOUT_CAUSED_TOO_MANY_ATTEMPTS -> "Too Many Attempts"
            BiometricAuthenticator.AuthResult.UNAVAILABLE -> "Unavailable"
            BiometricAuthenticator.AuthResult.CANCELLED, BiometricAuthenticator.AuthResult.NEGATIVE_BUTTON -> "Cancelled"
        }
        authenticationSetupSegment.trackSetupFailed("Biometrics", reason)
    }

    companion object {

        /**
         * Action-only direction to dest_setup_auth, carrying no arguments.
         */
        val navDirection = ActionOnlyNavDirections(R.id.dest_setup_auth)
    }
}
