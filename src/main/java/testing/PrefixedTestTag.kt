package testing

import androidx.compose.ui.Modifier
import app.util.withResourceName

/** Tags the node "prefix_suffix" for tests (see withResourceName). */
fun Modifier.prefixedTestTag(prefix: String?, suffix: String?): Modifier = withResourceName(prefix, suffix)
