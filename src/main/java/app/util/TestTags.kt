package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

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
