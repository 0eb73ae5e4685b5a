package ui.shapes

/** The first commit's shape local (shapeCache) under the name the PIN pad reads. */
val LocalLpaShapes = shapeCache
