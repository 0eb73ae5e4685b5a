package modifiers

import androidx.compose.ui.Modifier
import app.util.withResourceName

/** [withResourceName] under the name the countdown row imports: "prefix_suffix" as the test tag. */
fun Modifier.testTagWithPrefix(prefix: String?, suffix: String?): Modifier = withResourceName(prefix, suffix)
