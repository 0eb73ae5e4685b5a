/*
 * Runs one of two behaviours, chosen by kind. Kind 0 turns an index into the element at that place
 * in the content list, hands it to the function in target and returns its result. Any other kind
 * reads a key event and returns whether it was consumed. In that case it calls e(null) on content
 * when the back key is released while target's a() reports f0_2.Selection.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import D0.c0_2
import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import z0.f0_2
import z0.q0_2

internal class KeyHandlerLambda(
    private val target: Any, private val kind: Int, private val content: Any,
) : (Any) -> Any {
    override fun invoke(arg1: Any): Any {
        when (kind) {
            0 -> {
                // Key of the list item at the given index
                val index = (arg1 as Number).toInt()
                val item = (content as List<*>)[index]
                @Suppress("UNCHECKED_CAST")
                return (target as (Any?) -> Any).invoke(item)
            }
            else -> {
                // Drops the text selection when back is released while a selection is shown
                var consumed: Boolean
                val event = arg1 as ComposeKeyEvent
                val keyEvent = event.nativeKeyEvent
                // Only the back key's up event is consumed here; its down event falls through and
                // returns false.
                if ((target as q0_2).a() == f0_2.Selection && keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                    consumed = true
                    if (event.type == KeyEventType.KeyUp) {
                        (content as c0_2).e(null)
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                return consumed
            }
        }
    }
}
