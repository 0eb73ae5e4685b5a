package app.callbacks

import android.content.Context
import androidx.lifecycle.t_2
import c0.p_2

/**
 * Binds the camera to a view and lifecycle; results go to onScan.
 */
interface CameraBinder {

    fun bind(
        context: Context,
        view: p_2,
        lifecycleOwner: t_2,
        onScan: (j7.a_2) -> Unit
    )

    fun unbind()

    fun close()
}
