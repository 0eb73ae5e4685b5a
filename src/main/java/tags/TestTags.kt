/*
 * Offers withResourceName as the Modifier extension withTestTag in the tags package.
 */
package tags

import androidx.compose.ui.Modifier
import app.util.withResourceName

fun Modifier.withTestTag(baseName: String?, suffix: String?): Modifier = withResourceName(baseName, suffix)
