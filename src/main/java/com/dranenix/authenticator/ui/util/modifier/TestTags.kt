package com.dranenix.authenticator.ui.util.modifier

import androidx.compose.ui.Modifier
import app.util.enableTestTags as testTagsAsResourceIds
import app.util.withResourceName

/** The test-tag modifiers (app.util's) under the names the settings list imports. */
fun Modifier.enableTestTags(): Modifier = testTagsAsResourceIds()

fun Modifier.testTagWithPrefix(baseName: String?, suffix: String?): Modifier = withResourceName(baseName, suffix)
