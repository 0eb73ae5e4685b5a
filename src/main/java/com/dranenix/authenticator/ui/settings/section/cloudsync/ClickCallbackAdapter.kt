package com.dranenix.authenticator.ui.settings.section.cloudsync

/**
 * Adapts a click callback without arguments to a callback that receives a boolean value and
 * ignores it.
 */
internal class ClickCallbackAdapter(private val onClick: () -> Unit) : (Boolean) -> Unit {
  /**
   * The click runs whether the value is true or false.
   */
  override fun invoke(value: Boolean) {
    onClick()
  }
}
