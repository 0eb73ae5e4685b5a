/*
 * Orders Totp lists by SortOption: lowercased issuer and account text, creation time, or a custom
 * ordering.
 */
package app.database

import com.dranenix.authenticator.ui.sort.SortOption

/**
 * No separator, so issuer "Ab" with account "c" ties with issuer "A" with account "bc".
 */
private fun Totp.searchKey() = StringBuilder()
    .append(displayedIssuer)
    .append(displayedAccountName)
    .toString()
    .lowercase()

fun List<Totp>.sortTotps(
    option: SortOption,
    customSort: (List<Totp>) -> List<Totp>
): List<Totp> {
    val totpSort = when (option) {
        SortOption.A_Z -> compareBy { b: Totp -> b.searchKey() }
        SortOption.Z_A -> compareByDescending { b: Totp -> b.searchKey() }
        SortOption.Oldest -> compareBy { b: Totp -> b.creationTimestamp }
        SortOption.Newest -> compareByDescending { b: Totp -> b.creationTimestamp }
        SortOption.Custom -> return customSort(this)
    }

    // sortedWith is stable, so ties keep their input order.
    return sortedWith(totpSort)
}
