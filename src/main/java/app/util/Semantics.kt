package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

/**
 * Merges the semantics of the children into this node, so accessibility reads them as one.
 */
fun Modifier.mergeDescendants(): Modifier = semantics(mergeDescendants = true) {}

/** [modifier] with its descendants merged, under the call form some screens use. */
@JvmName("mergeDescendantsOf")
fun mergeDescendants(modifier: Modifier): Modifier = modifier.mergeDescendants()
