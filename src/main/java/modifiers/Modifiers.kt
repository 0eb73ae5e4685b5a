package modifiers

import androidx.compose.ui.Modifier
import app.util.enableTestTags as testTagsEnabled
import app.util.mergeDescendants as merged

// The modifier helpers of app.util under the package some screens import them from.

fun Modifier.mergeDescendants(): Modifier = merged()

fun Modifier.enableTestTags(): Modifier = testTagsEnabled()
