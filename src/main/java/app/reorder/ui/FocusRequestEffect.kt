/*
 * Asks the given requester for focus; callable only from a coroutine.
 */
package app.reorder.ui

import androidx.compose.ui.focus.FocusRequester

suspend fun FocusRequestEffect(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
