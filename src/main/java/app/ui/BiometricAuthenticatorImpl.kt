package app.ui

import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.Fragment
import app.di.BaseApplication
import applock.AuthMethodRepository
import listeners.DialogClickListener
import q.j_2
import q.k_2
import q.m_2
import q.n_2
import q.p_2
import q.q_2

class BiometricAuthenticatorImpl(
  application: BaseApplication,
  val authMethodRepository: AuthMethodRepository,
  val handler: Handler,
  val biometricsStrongMigrator: Ob.a_2<BiometricMigration>,
) : BiometricAuthenticator {

  val biometricManager = k_2(k_2.c_2(application))
  /**
   * Lazy: the authenticator mask is read at first use, so later changes to the migration flag are
   * not picked up.
   */
  val promptInfo by lazy { createPromptInfo(application).a() }
  val cryptoPromptInfo by lazy { createPromptInfo(application).a() }

  var resultCallback: ((BiometricAuthenticator.AuthResult) -> Unit)? = null

  override fun authenticate(fragment: Fragment, useCrypto: Boolean, callback: (BiometricAuthenticator.AuthResult) -> Unit) {
    // Stored before the checks so prompt callbacks invoked later reach the same caller.
    this.resultCallback = callback
    when {
      // Order matters: unsupported devices return without touching stored auth methods.
      !isSupported() -> {
        callback(BiometricAuthenticator.AuthResult.UNAVAILABLE)
      }
      !isAvailable() -> {
        // Supported but not usable drops the saved biometric method before reporting.
        authMethodRepository.removeBiometrics()
        callback(BiometricAuthenticator.AuthResult.UNAVAILABLE)
      }
      // An invalid key reports unavailable but keeps the saved method.
      authMethodRepository.isBiometricKeyInvalid() -> {
        callback(BiometricAuthenticator.AuthResult.UNAVAILABLE)
      }
      else -> {
        val authCallback = BiometricAuthCallback(this)
        val executor = HandlerExecutor(this)
        val activity = fragment.n()
        val fragmentManager = fragment.o()

        val viewModel = activity?.let {
          val provider = I4.d_2(it.C(), it.d(), it.g())
          val modelClass = p_2::class
          val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
          // Uses the provider's default key format so the library's own fragment resolves the same
          // ViewModel instance.
          provider.b(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$className") as p_2
        }
        if (viewModel != null) {
          fragment.h0.a(n_2(viewModel))
        }
        // Executor and callback must be on the ViewModel before the prompt starts, since the
        // fragment reads them from there.
        viewModel?.t = executor
        viewModel?.u = authCallback

        val info = if (useCrypto) cryptoPromptInfo else promptInfo
        requireNotNull(info) { "PromptInfo cannot be null." }

        if (fragmentManager != null) {
          // No prompt once state is saved; a transaction then would be lost or throw.
          if (fragmentManager.R()) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. " + "Called after onSaveInstanceState().")
          } else {
            // An existing fragment under this tag is reused so only one prompt fragment exists.
            var fragment = fragmentManager.G("androidx.biometric.BiometricFragment") as j_2?
            if (fragment == null) {
              fragment = j_2()
              val transaction = P2.a_2(fragmentManager)
              transaction.g(0, fragment, "androidx.biometric.BiometricFragment", 1)
              transaction.f(true, true)
              fragmentManager.D()
            }

            if (fragment.n() == null) {
              Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
            } else {
              fragment.r0.v = info
              // The flag blocks a second prompt while one is already showing; it is set before
              // building.
              if (!fragment.r0.z) {
                if (fragment.p() == null) {
                  Log.w("BiometricFragment", "Not showing biometric prompt. Context is null.")
                } else {
                  fragment.r0.z = true
                  fragment.r0.A = true

                  fragment.d0()

                  val builder = j_2.a_2.c(fragment.W().applicationContext)
                  fragment.r0.v?.a?.let { j_2.a_2.e(builder, it) }

                  val desc = fragment.r0.Z()
                  // The negative button is added only for non-empty text.
                  if (!TextUtils.isEmpty(desc)) {
                    val clientExecutor = fragment.r0.t ?: p_2.b_2()
                    if (fragment.r0.y == null) {
                      fragment.r0.y = p_2.c_2(fragment.r0)
                    }
                    j_2.a_2.d(builder, desc, clientExecutor, fragment.r0.y)
                  }

                  j_2.b_2.a(builder, true)

                  // An unset authenticator mask falls back to 255.
                  val authenticators = fragment.r0.v?.c?.let { if (it == 0) 255 else it } ?: 0
                  j_2.c_2.a(builder, authenticators)

                  val prompt = j_2.a_2.b(builder)
                  val context = fragment.p()

                  if (fragment.r0.x == null) fragment.r0.x = q_2()
                  val signalProvider = fragment.r0.x
                  if (signalProvider.a == null) signalProvider.a = q_2.b_2.b()
                  val apiCancelSignal = signalProvider.a

                  val executor = j_2.d_2()
                  if (fragment.r0.w == null) fragment.r0.w = q.a_2(p_2.a_2(fragment.r0))
                  val callbackProvider = fragment.r0.w
                  if (callbackProvider.a == null) callbackProvider.a = q.a_2.a_3.a(callbackProvider.b)
                  val authCallback = callbackProvider.a

                  // A NullPointerException from the platform prompt becomes error 1 on the
                  // fragment instead of a crash.
                  try {
                    j_2.a_2.a(prompt, apiCancelSignal, executor, authCallback)
                  } catch (e: NullPointerException) {
                    Log.e("BiometricFragment", "Got NPE while authenticating with biometric prompt.", e)
                    fragment.e0(1, context?.getString(2131951800) ?: "")
                  }
                }
              }
            }
          }
        } else {
          Log.e("BiometricPromptCompat", "Unable to start authentication. " + "Client fragment manager was null.")
        }
      }
    }
  }

  fun createPromptInfo(application: BaseApplication) = m_2.a_2().apply {
    a = null
    b = null
    c = 0

    // Mask follows the migration flag: 15 after migration, 255 before.
    c = getAllowedAuthenticators()
    // API 35 and newer get a one-space title; older releases use the string resource.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      a = " "
    } else {
      a = application.getText(2131951673)
    }
  }

  override fun getAvailability(): BiometricAuthenticator.Availability {
    // Only mask 15 is queried. Status 0 counts for both, status 11 for the second flag alone.
    val strong = biometricManager.a(15)
    val strongAvailable = strong == 0
    val weakAvailable = strongAvailable ||
      strong == 11
    return BiometricAuthenticator.Availability(strongAvailable, weakAvailable)
  }

  override fun getStrength() = when {
    // Mask 15 is checked first, so a device passing both reports "Strong".
    biometricManager.a(15) == 0 -> "Strong"
    biometricManager.a(255) == 0 -> "Weak"
    else -> "None"
  }

  override fun showErrorDialog(activity: P2.k_2, onClickListener: DialogClickListener) {
    // Showing a dialog on a finishing activity can throw, so it is skipped.
    if (activity.isFinishing) return
    val builder = h5.b_2(activity)
    val params = builder.a
    params.d = params.a.getText(2131952388)
    params.f = params.a.getText(2131952387)
    params.i = params.a.getText(2131951884)
    params.j = onClickListener
    params.k = false
    builder.a().show()
  }

  override fun isAvailable(): Boolean {
    val authenticators = getAllowedAuthenticators()
    return biometricManager.a(authenticators) == 0
  }

  override fun isSupported(): Boolean {
    val authenticators = getAllowedAuthenticators()
    val availability = biometricManager.a(authenticators)
    // Status 11 still counts as supported, though isAvailable rejects it; authenticate relies on
    // this gap.
    return (
      availability == 0 ||
        availability == 11
      )
  }

  fun getAllowedAuthenticators(): Int {
    val prefs = biometricsStrongMigrator.get().preferences
    // Missing flag means unmigrated, giving the wider mask 255.
    return if (prefs.sharedPreferences.getBoolean("biometricsMigrated", false)) 15 else 255
  }
}
