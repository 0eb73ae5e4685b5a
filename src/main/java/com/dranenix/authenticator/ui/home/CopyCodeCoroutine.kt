/*
 * Copies an item's current or next code, with whitespace removed, to the clipboard and posts a
 * matching message; nothing happens when no code is available.
 */
package com.dranenix.authenticator.ui.home

import android.os.Build
import com.dranenix.authenticator.R
import app.model.ClipboardHelper

suspend fun HomeViewModel.copyCodeAndShowMessage(localId: Int, isSensitive: Boolean) {
  val updatedCode = notifier.provide(localId) ?: return
  ClipboardHelper.copyText(sessionHelper, "Code", updatedCode.value.replace("\\s+".toRegex(), ""), isSensitive, 4)

  val stringId = if (updatedCode.isNext) R.string.next_code_copied else R.string.code_copied
  // The message is posted only on API 32 or older.
  if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
    codeTimer.addMessage(stringId)
  }
}
