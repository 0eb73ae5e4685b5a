package app.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/** The test tag of a part of a screen: "watch_promotion" and "icon" give "watch_promotion_icon". */
fun appendSuffix(prefix: String, suffix: String): String = "${prefix}_$suffix"

/**
 * Tags the node for tests with baseName and suffix joined by "_" ("save" and "icon" give
 * "save_icon"); a null suffix tags with baseName alone. Null or blank names leave the modifier
 * unchanged.
 */
fun Modifier.withResourceName(baseName: String?, suffix: String?): Modifier {
    if (baseName.isNullOrBlank()) {
        return this
    }
    val finalName = suffix?.let { "${baseName}_$it" } ?: baseName
    return testTag(finalName)
}

/** Lets UI tests find this screen's tagged nodes by resource id. */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.enableTestTags(): Modifier = semantics { testTagsAsResourceId = true }

/** withResourceName with the modifier first, as the button set calls it (MiscUtils' static form). */
object TestTags {
    fun withResourceName(modifier: Modifier, baseName: String?, suffix: String?) = modifier.withResourceName(baseName, suffix)
}
