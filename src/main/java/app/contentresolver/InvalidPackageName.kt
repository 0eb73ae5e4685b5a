/*
 * Carries the package name of a content provider whose package failed the provider check.
 */
package app.contentresolver

data class InvalidPackageName(
    val packageName: String,
) {
    override fun toString(): String = "Invalid(packageName=$packageName)"
}
