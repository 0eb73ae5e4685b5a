package app.util

/** The test tag of a part of a screen: "watch_promotion" and "icon" give "watch_promotion_icon". */
fun appendSuffix(prefix: String, suffix: String): String = "${prefix}_$suffix"
