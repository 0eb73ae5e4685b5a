/*
 * Forwards to app.util.mergeDescendants, imported under another name to avoid self-recursion.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import app.util.mergeDescendants as merged

fun Modifier.mergeDescendants(): Modifier = merged()
