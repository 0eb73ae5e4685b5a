/*
 * Exposes ui.shapes.shapeCache under the name LocalAppShapes in app.theme.shapes.
 */
package app.theme.shapes

val LocalAppShapes = ui.shapes.shapeCache
