/*
 * Composes the scanner screen with a recording CameraBinder and a PermissionHandlerImpl whose
 * callbacks append to one shared list. Each test then checks the exact order of permission
 * outcomes and camera calls.
 */
package app.scanner.camera

import start.Host
import android.Manifest
import android.app.Application
import android.content.Context
import androidx.camera.view.PreviewView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.callbacks.CameraBinder
import app.permission.PermissionHandlerImpl
import com.google.mlkit.vision.barcode.common.Barcode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The scanner screen's camera part: with the camera permission it binds the camera to its
 * preview while scanning; a denial shows the permission dialog instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraScannerScreenTest {
    /**
     * Runs before the compose rule below is created, since the constructor runs initializers and
     * init blocks in declaration order.
     */
    init {
        Host.releaseUiDispatcher()
    }

    @get:Rule
    val compose = createComposeRule()

    private val calls = mutableListOf<String>()
    /**
     * Only records each call; onScan is never invoked, so no barcode reaches the screen.
     */
    private val binder = object : CameraBinder {
        override fun bind(context: Context, view: PreviewView, lifecycleOwner: LifecycleOwner, onScan: (Barcode) -> Unit) {
            calls += "bind"
        }
        override fun unbind() { calls += "unbind" }
        override fun close() { calls += "close" }
    }
    /**
     * The three callbacks record a grant, a denial and a cancelled dialog, in that argument order.
     */
    private val handler = PermissionHandlerImpl({ calls += "granted" }, { calls += "denied" }, { calls += "canceled" })

    @Test
    fun withTheCameraPermissionTheCameraIsBoundWhileScanning() {
        // The permission is granted before composing, so the handler reports granted before the
        // camera is bound.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val scanning = mutableStateOf(true)
        val shown = mutableStateOf(true)
        compose.setContent {
            // Turning shown off removes the screen from composition, which must close the binder.
            if (shown.value) {
                CameraScannerScreen({ binder }, {}, Modifier, CameraScannerState(scanning.value), handler)
            }
        }
        compose.waitForIdle()
        // Stopping the scan must unbind the camera while the screen stays shown.
        scanning.value = false
        compose.waitForIdle()
        shown.value = false
        compose.waitForIdle()

        // The full sequence: granted, bind while scanning, unbind when scanning stops, close when
        // the screen leaves.
        assertEquals(listOf("granted", "bind", "unbind", "close"), calls)
    }

    @Test
    fun aDenialShowsTheDialogAndCancellingItTellsTheHost() {
        compose.setContent {
            CameraScannerScreen({ binder }, {}, Modifier, CameraScannerState(true), handler)
        }
        // Feeds a denial without rationale on the UI thread, which must show the camera-access
        // dialog.
        compose.runOnIdle { handler.onPermissionResult(granted = false, shouldShowRationale = false) }

        compose.onNodeWithText("Camera access is off").assertExists()
        // Dismissing the dialog must report cancelled after the earlier denied.
        compose.onNodeWithTag("alert_dialog_dismiss_action").performClick()
        compose.waitForIdle()
        assertEquals(listOf("denied", "canceled"), calls)
    }
}
