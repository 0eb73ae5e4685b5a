package app.callbacks

import G.o_2
import T.c_2
import android.content.Context
import androidx.camera.core.impl.n_2
import androidx.camera.core.impl.v_2
import androidx.lifecycle.t_2
import c0.g_2
import c0.p_2
import logging.Logger2

/**
 * Holds the one controller created by bind, so that unbind and close can reach it later.
 */
abstract class CameraBinding : CameraBinder {

    /**
     * Built on first access; close() touches it, so closing a never-bound instance still creates
     * the list.
     */
    val closeables: List<o7.a_2> by lazy(DetectorListInitializer(0, this))

    var controller: g_2? = null

    override fun bind(
        context: Context,
        view: p_2,
        lifecycleOwner: t_2,
        onScan: (j7.a_2) -> Unit
    ) {
        val cameraController = g_2(context)
        controller = cameraController
        cameraController.apply {
            val executor = context.mainExecutor
            val analyzer = c_2(
                closeables,
                context.mainExecutor,
                SubscriptionObserver(this@CameraBinding, onScan)
            )
            o_2.a()
            val previousAnalyzer = f
            // Analyzer and executor are replaced only when either differs by identity.
            if (previousAnalyzer !== analyzer || e !== executor) {
                e = executor
                f = analyzer
                g.H(executor, analyzer)
                // Rebuild the analysis use case when the analyzer's target resolution changes
                if (previousAnalyzer?.b() != analyzer.b()) {
                    val config: v_2 = g.f as n_2
                    val backpressureStrategy: Int = config.f(n_2.H, 0)!!
                    m(backpressureStrategy, g.F(), g.G())
                    k()
                }
            }
        }.also {
            // Failures while attaching are logged, not rethrown; controller stays set, so unbind
            // still applies.
            try {
                o_2.a()
                it.D = lifecycleOwner
                it.k()
                view.setController(it)
            } catch (ex: Exception) {
                Logger2.logException(TAG, ex)
            }
        }
    }

    override fun unbind() {
        controller?.let { controller ->
            o_2.a()
            controller.D = null
            controller.m = null
            controller.n?.c()
        }
    }

    override fun close() {
        // Unbinds before closing, so the controller drops its owner first.
        unbind()
        closeables.forEach { closeable -> closeable.close() }
    }

    companion object {
        private const val TAG = "tagcamera"
    }
}
