/*
 * Copies a layer path into a platform Outline. Only DeviceRepository paths expose an Android path,
 * and any other path throws UnsupportedOperationException.
 */
package app.graphics2

import android.graphics.Outline
import graphicsbase.DeviceRepository
import graphicsbase.LayerPath

object OutlineUtils {
    fun setOutlinePath(outline: Outline, path: LayerPath) {
        if (path is DeviceRepository) {
            outline.setPath(path.androidPath)
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
    }
}
