/*
 * Exposes ui.shapes.shapeCache as LocalAppShapes, the same object LocalLpaShapes names.
 */
package app.ui.theme.shape

val LocalAppShapes = ui.shapes.shapeCache
