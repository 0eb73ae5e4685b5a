/*
 * Wires a CameraX controller to an ML Kit analyzer whose results go to a SubscriptionObserver
 * built from this binding and onScan. bind creates and stores a new controller, then binds it to
 * the lifecycle and the preview view. unbind releases the camera through the stored controller.
 * close unbinds first, then closes every detector in closeables, the same list the analyzer was
 * given.
 */
package app.callbacks

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.impl.utils.Threads
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.interfaces.Detector
import logging.Logger2

abstract class CameraBinding : CameraBinder {

    /**
     * First access casts this binding to DefaultCameraBinder and reads its lazy detector, so the
     * scanner is created on demand by bind or by close.
     */
    val closeables: List<Detector<*>> by lazy { listOf((this as DefaultCameraBinder).detector) }

    var controller: LifecycleCameraController? = null

    override fun bind(
        context: Context,
        view: PreviewView,
        lifecycleOwner: LifecycleOwner,
        onScan: (Barcode) -> Unit
    ) {
        val cameraController = LifecycleCameraController(context)
        controller = cameraController
        cameraController.apply {
            // The controller keeps the analyzer and its executor; setting them again rebuilds
            // the analysis use case when the analyzer's target resolution changed.
            setImageAnalysisAnalyzer(
                context.mainExecutor,
                MlKitAnalyzer(
                    closeables,
                    ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL,
                    context.mainExecutor,
                    SubscriptionObserver(this@CameraBinding, onScan)
                )
            )
        }.also {
            try {
                // Throws off the main thread; the catch then only logs it, so neither the
                // lifecycle nor the view is bound while controller already holds the new instance.
                Threads.checkMainThread()
                it.bindToLifecycle(lifecycleOwner)
                view.controller = it
            } catch (ex: Exception) {
                Logger2.logException(TAG, ex)
            }
        }
    }

    override fun unbind() {
        // Does nothing before the first bind, since controller is still null.
        controller?.unbind()
    }

    override fun close() {
        unbind()
        closeables.forEach { closeable -> closeable.close() }
    }

    companion object {
        private const val TAG = "tagcamera"
    }
}
