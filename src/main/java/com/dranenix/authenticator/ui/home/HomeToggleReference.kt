package com.dranenix.authenticator.ui.home

import com.dranenix.authenticator.ui.settings.section.watch.WatchAuthAction
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel

/**
 * Function reference shared by two callbacks: kind 0 passes a message id to the [HomeViewModel]'s
 * message dismissal, any other kind toggles login requests on a [WatchSectionViewModel].
 */
class HomeToggleReference(private val receiver: Any, private val callbackKind: Int) :
    Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (callbackKind) {
      // p1 must be a Number. Any numeric type is converted to Long.
      0 -> (receiver as HomeViewModel).codeTimer.dismissMessage((p1 as Number).toLong())
      else -> {
        // For any nonzero kind p1 must be a Boolean, otherwise the cast throws.
        if (p1 as Boolean) {
          (receiver as WatchSectionViewModel).let {
            // The reason is set before the verify action is sent.
            it.setAuthReason(
                WatchSectionViewModel.AuthReason.VERIFY_AUTH_FOR_ENABLE_LOGIN_REQUESTS)
            // trySend does not suspend. Its result is ignored, so the action is dropped if the
            // send fails.
            it.actions.trySend(WatchAuthAction.VerifyAuth(false))
          }
        } else {
          (receiver as WatchSectionViewModel).setLoginRequestsEnabled(false)
        }
      }
    }
  }
}
