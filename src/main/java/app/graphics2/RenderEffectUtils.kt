/*
 * Clears any render effect on a node by setting it to null.
 */
package app.graphics2

import android.graphics.RenderNode
import graphicsbase.LayerEffect

object RenderEffectUtils {
    fun clearRenderEffect(node: RenderNode, effect: LayerEffect?) {
        node.setRenderEffect(null)
    }
}
