/*
 * Exposes app.util.withResourceName as an extension in this package.
 */
package modifiers

import androidx.compose.ui.Modifier
import app.util.withResourceName as tagged

fun Modifier.withResourceName(baseName: String?, suffix: String?): Modifier = tagged(baseName, suffix)
