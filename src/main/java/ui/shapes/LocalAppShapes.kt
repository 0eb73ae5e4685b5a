package ui.shapes

/** The first commit's shape local (shapeCache) under the names the button set and the callout read. */
val LocalAppShapes = shapeCache
val ShapeCache = shapeCache
val LocalLpaShapes = shapeCache
