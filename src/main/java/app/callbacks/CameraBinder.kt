/*
 * Declares the camera scanning contract: bind attaches a preview and delivers each scanned barcode
 * to onScan, unbind detaches, close releases.
 */
package app.callbacks

import android.content.Context
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode

interface CameraBinder {

    fun bind(
        context: Context,
        view: PreviewView,
        lifecycleOwner: LifecycleOwner,
        onScan: (Barcode) -> Unit
    )

    fun unbind()

    fun close()
}
