/*
 * Exposes ui.shapes.shapeCache under the name LocalLpaShapes in this package.
 */
package app.ui.shapes

val LocalLpaShapes = ui.shapes.shapeCache
