/*
 * Gives ui.shapes.shapeCache the further name LocalShapeCache in this package.
 */
package ui.shapes

val LocalShapeCache = shapeCache
