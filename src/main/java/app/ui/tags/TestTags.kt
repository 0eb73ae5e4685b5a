/*
 * Joins prefix and suffix with app.util.appendSuffix to form a test tag.
 */
package app.ui.tags

fun testTagOf(prefix: String, suffix: String): String = app.util.appendSuffix(prefix, suffix)
