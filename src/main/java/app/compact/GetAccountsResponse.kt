/*
 * Bundles accounts, folders and icons into one payload, with version defaulting to 1.
 */
package app.compact

data class GetAccountsResponse(
    val version: Int = 1,
    val accounts: List<TotpAccount>,
    val folders: List<CompactFolder>,
    val icons: List<CompactBigIcon>
)
