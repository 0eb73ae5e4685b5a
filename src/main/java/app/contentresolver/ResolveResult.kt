/*
 * Lists the failure reasons a guarded content query can report, including wrapped exceptions and
 * the package name of a provider that failed the package check.
 */
package app.contentresolver

sealed interface ResolveResult {
    data object AppNotInstalled : ResolveResult
    data object NotAvailable : ResolveResult
    data object SignatureMismatch : ResolveResult
    data object UnhandledError : ResolveResult
    data class ExposedError(
        val exception: Exception,
    ) : ResolveResult
    data class PackageMismatch(
        val packageName: String,
    ) : ResolveResult {
        override fun toString(): String = "ContentProviderAppPackageMismatch(packageName=$packageName)"
    }
}
