/*
 * Lets a HomeViewModel's confirmModal be passed as a no-argument callback.
 */
package com.dranenix.authenticator.ui.home

/** Bound reference to [HomeViewModel.confirmModal]. */
class ConfirmModalReference(private val receiver: HomeViewModel) : () -> Unit {
  override fun invoke() {
    receiver.confirmModal()
  }
}
