/*
 * Keeps one shared value made by T0.a_2 from a fixed key and AnimatedContentLambda.
 */
package app.ui.compose2

object ComposableSingletons {
    @JvmField
    val animatedContentLambda = T0.a_2(888359652, false, AnimatedContentLambda)
}
