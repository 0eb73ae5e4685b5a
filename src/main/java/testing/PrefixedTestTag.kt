package testing

import androidx.compose.ui.Modifier
import app.util.withResourceName

/** [withResourceName] under the name the Home rows and the checkup import: "prefix_suffix" as the test tag. */
fun Modifier.prefixedTestTag(prefix: String?, suffix: String?): Modifier = withResourceName(prefix, suffix)
