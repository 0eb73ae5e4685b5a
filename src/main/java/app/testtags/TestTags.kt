package app.testtags

import androidx.compose.ui.Modifier
import app.util.appendSuffix
import app.util.withResourceName as tagged

// The test-tag helpers of app.util under the names some screens import.

fun Modifier.withResourceName(baseName: String?, suffix: String?): Modifier = tagged(baseName, suffix)

/** A modifier tagging its node with [baseName] and [suffix] joined. */
fun asResourceName(baseName: String, suffix: String): Modifier = Modifier.tagged(baseName, suffix)

fun asResourceNameOrNull(baseName: String?, suffix: String): String? = baseName?.let { appendSuffix(it, suffix) }
