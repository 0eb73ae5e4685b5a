/*
 * Copies a non-null next code into the shared Compose state; a null nextCode leaves the state's
 * current value untouched.
 */
package app.home.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class NextCodeUpdater(
    val nextCode: String?,
    val nextCodeState: MutableState<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        nextCode?.let { code ->
            nextCodeState.value = code
        }
    }
}
