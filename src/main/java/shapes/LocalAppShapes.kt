/*
 * Gives ui.shapes.shapeCache the name LocalAppShapes in the shapes package.
 */
package shapes

val LocalAppShapes = ui.shapes.shapeCache
