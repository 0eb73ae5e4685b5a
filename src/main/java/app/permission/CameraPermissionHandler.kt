/*
 * Connects a PermissionHandler to the Android camera permission dialog in Compose.
 * CollectRequestPermissionEvents finds the hosting Activity, registers a permission launcher whose
 * result goes to handler.onPermissionResult along with the rationale flag, and resets the handler
 * on every ON_START. HandleCameraPermissionRequest collects the handler's events while the screen
 * is started. For each event it reports a grant at once if the permission is already held, and
 * otherwise opens the system dialog.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.launch

@Composable
internal fun CollectRequestPermissionEvents(handler: PermissionHandler) {
  val context = LocalContext.current
  // Unwraps the context until the hosting Activity is found.
  val activity = remember(context) {
    // Walks down the baseContext chain and throws if it reaches a non-wrapper context before
    // finding an Activity.
    var current = context
    while (true) {
      if (current !is ContextWrapper) {
        error("Permissions should be called in the context of an Activity")
      }
      if (current is Activity) {
        break
      }
      current = current.baseContext
    }

    // The loop only exits through the break on an Activity, so this cast cannot fail.
    current as Activity
  }

  val askForPermissionLauncher = rememberLauncherForActivityResult(
    ActivityResultContracts.RequestPermission(),
  ) { isGranted ->
    handler.onPermissionResult(
      granted = isGranted,
      shouldShowRationale = activity.shouldShowRequestPermissionRationale(
        Manifest.permission.CAMERA,
      ),
    )
  }

  LifecycleEventEffect(Lifecycle.Event.ON_START) {
    // In PermissionHandlerImpl, reset also queues an event, so each return to the screen checks
    // the permission again.
    handler.reset()
  }

  HandleCameraPermissionRequest(handler) {
    askForPermissionLauncher.launch(Manifest.permission.CAMERA)
  }
}

@Composable
private fun HandleCameraPermissionRequest(handler: PermissionHandler, requestPermission: () -> Unit) {
  val context = LocalContext.current
  val lifecycleOwner = LocalLifecycleOwner.current
  // The long-running effect below calls the newest lambda without restarting.
  val currentOnRequestPermission by rememberUpdatedState(requestPermission)

  LaunchedEffect(context, lifecycleOwner, handler) {
    launch {
      // Events are collected only while the lifecycle is at least STARTED.
      handler.getEvents()
        .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collect {
          val isCameraPermissionGranted = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA,
          ) == PackageManager.PERMISSION_GRANTED
          if (isCameraPermissionGranted) {
            handler.onPermissionResult(granted = true, shouldShowRationale = false)
          } else {
            currentOnRequestPermission()
          }
        }
    }
  }
}
