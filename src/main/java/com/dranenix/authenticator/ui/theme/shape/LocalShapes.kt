/*
 * Exposes ui.shapes.shapeCache in this package as LocalShapes.
 */
package com.dranenix.authenticator.ui.theme.shape

val LocalShapes = ui.shapes.shapeCache
