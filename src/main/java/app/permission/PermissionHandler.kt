package app.permission

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow

/**
 * Abstraction over camera permission flow.
 */
interface PermissionHandler {
  /**
   * Current permission state.
   */
  val state: State<PermissionState>

  /**
   * Reset current state to [PermissionState.NotInitialized] and request from user again
   * even if permission was denied by user before.
   */
  fun reset()

  /**
   * Signal to composable host to show permission dialog
   */
  fun getEvents(): Flow<Unit>

  /**
   * Process result of permission dialog regarding camera access
   *
   * @param granted whether allowed or not. [false] means not allowed
   * @param shouldShowRationale whether rationale should be shown or not
   */
  fun onPermissionResult(granted: Boolean, shouldShowRationale: Boolean)

  /**
   * Resets state to [PermissionState.NotInitialized]; notifies the canceled callback
   * if [requestShowDeniedDialog] is true.
   */
  fun cancel(requestShowDeniedDialog: Boolean)

  /**
   * Camera permission states variants
   */
  sealed interface PermissionState {
    // Starting state; the implementation returns here on both reset and cancel.
    data object NotInitialized : PermissionState
    data object Granted : PermissionState

    // Both flags default to false. A denial from the dialog sets showDeniedDialog and carries the
    // platform's rationale flag.
    data class Denied(
      val showDeniedDialog: Boolean = false,
      val shouldShowRationale: Boolean = false,
    ) : PermissionState
  }
}
