/*
 * Holds a platform RenderNode and derives its clipping from two inputs: the clip flag and whether
 * an outline is set. setClip and setOutline each update one input and then call updateClipping.
 * updateClipping picks outline clipping or bounds clipping and sends a value to the node only when
 * it differs from the value last applied.
 */
package app.graphics2

import accountsync.ObjectPool
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.RenderNode
import canvasdraw.DrawScope
import compositing.StrategyComparison
import graphicsbase.ColorDefaults

/**
 * Wraps the render node of a graphics layer and keeps its clipping in sync with the clip flag
 * and the presence of an outline.
 */
class GraphicsLayer {

    var alpha: Float = 1f
    private var compositingStrategy: Int = 0

    var size: Long = 0L

    private val renderNode = RenderNode("graphicsLayer")

    /**
     * The node starts with bounds clipping off, which matches clipToBoundsApplied, and with
     * strategy 0, which takes the default branch of applyCompositingStrategy.
     */
    init {
        renderNode.setClipToBounds(false)
        renderNode.applyCompositingStrategy(0)
    }

    private var matrix: Matrix? = null
    private var hasOutline: Boolean = false
    private val blendMode: Int = 3

    private var clip: Boolean = false
    private val drawCommands = ObjectPool(6)
    private val drawScope = DrawScope()

    private var rotationX = 0f
    private var rotationY = 0f
    private var rotationZ = 0f
    private var ambientShadowColor = ColorDefaults.SHADOW
    private var spotShadowColor = ColorDefaults.SHADOW
    private var scaleX = 1f
    private var scaleY = 1f
    private var translationX = 0f
    private var translationY = 0f
    private var shadowElevation = 0f
    private var cameraDistance = 8.0f
    /**
     * These fields record the clipping last sent to the node, so repeated updates skip calls that
     * would change nothing.
     */
    private var clipToOutlineApplied = false
    private var clipToBoundsApplied = false

    /**
     * With clip set, an outline gives outline clipping and no outline gives bounds clipping.
     * Without clip, both are off, and the two are never on together.
     */
    fun updateClipping() {
        val clipToOutline = clip && hasOutline
        val clipToBounds = clip && !hasOutline
        if (clipToBoundsApplied != clipToBounds) {
            clipToBoundsApplied = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutlineApplied != clipToOutline) {
            clipToOutlineApplied = clipToOutline
            renderNode.setClipToOutline(clipToOutline)
        }
    }

    fun discardDisplayList() {
        renderNode.discardDisplayList()
    }

    fun setClip(value: Boolean) {
        clip = value
        updateClipping()
    }

    fun setOutline(outline: Outline?, size: Long) {
        renderNode.setOutline(outline)
        // hasOutline must change before updateClipping runs, so a null outline with clip set
        // switches the node back to bounds clipping.
        this.hasOutline = outline != null
        updateClipping()
    }

    companion object {
        @JvmStatic
        fun RenderNode.applyCompositingStrategy(strategy: Int) {
            // Strategy 1 forces a compositing layer with overlapping rendering, and strategy 2
            // uses no layer and no overlapping rendering.
            if (StrategyComparison.isSame(strategy, 1)) {
                setUseCompositingLayer(true, null)
                setHasOverlappingRendering(true)
            } else if (StrategyComparison.isSame(strategy, 2)) {
                setUseCompositingLayer(false, null)
                setHasOverlappingRendering(false)
            } else {
                // Any other strategy
                setUseCompositingLayer(false, null)
                setHasOverlappingRendering(true)
            }
        }
    }
}
