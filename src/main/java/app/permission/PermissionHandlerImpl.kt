package app.permission

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

internal class PermissionHandlerImpl(
  private val onGrantedCallback: () -> Unit,
  private val onDeniedCallback: () -> Unit,
  private val onCanceledCallback: () -> Unit,
) : PermissionHandler {
  private val mutableState = mutableStateOf<PermissionHandler.PermissionState>(
    PermissionHandler.PermissionState.NotInitialized,
  )

  override val state = mutableState

  /**
   * Capacity 1 with DROP_OLDEST means trySend never fails or suspends. Repeated resets before
   * collection collapse into a single pending request.
   */
  private val eventChannel =
    Channel<Unit>(capacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  private val events = eventChannel.receiveAsFlow()

  /**
   * Resets current state to uninitialized to allow requesting permission again.
   */
  override fun reset() {
    // Passing false returns to NotInitialized without invoking the canceled callback.
    cancel(false)
    eventChannel.trySend(Unit)
  }

  override fun getEvents() = events

  /**
   * Processes user interaction with permission dialog on the UI
   *
   * @param granted whether allowed or not. [false] means not allowed
   * @param shouldShowRationale whether rationale should be shown or not
   */
  override fun onPermissionResult(granted: Boolean, shouldShowRationale: Boolean) {
    if (granted) {
      // State is written before the callback runs, so callbacks reading state see the new value.
      mutableState.value = PermissionHandler.PermissionState.Granted
      onGrantedCallback()
    } else {
      mutableState.value =
        PermissionHandler.PermissionState.Denied(
          showDeniedDialog = true,
          shouldShowRationale = shouldShowRationale,
        )
      onDeniedCallback()
    }
  }

  override fun cancel(requestShowDeniedDialog: Boolean) {
    mutableState.value = PermissionHandler.PermissionState.NotInitialized
    if (requestShowDeniedDialog) {
      onCanceledCallback()
    }
  }
}
