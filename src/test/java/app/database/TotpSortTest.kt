/*
 * Checks `sortTotps` on three accounts whose issuers differ only in case, comparing issuer plus
 * creation time for each `SortOption`.
 */
package app.database

import com.dranenix.authenticator.ui.sort.SortOption
import org.junit.Assert.assertEquals
import org.junit.Test

class TotpSortTest {
    /**
     * Only issuer, account name and creation time vary; they are the inputs the sorts read.
     */
    private fun totp(issuer: String, account: String, created: Long) =
        Totp("S", issuer, account, 30, 6, Totp.HashAlgorithm.SHA1, 0, created, "", null, issuer, account, 0)

    @Test
    fun sortRules() {
        // Worked A-Z case: "alpha"+"b" and "Alpha"+"y" compare as "alphab" < "alphay" ignoring
        // case, so alpha1 precedes Alpha3, and both come before beta2.
        val list = listOf(totp("beta", "x", 2), totp("Alpha", "y", 3), totp("alpha", "b", 1))
        // The custom-order lambda reverses the list, so Custom turns [beta2, Alpha3, alpha1] into
        // [alpha1, Alpha3, beta2].
        fun sorted(option: SortOption) = list.sortTotps(option) { it.reversed() }.map { it.displayedIssuer + it.creationTimestamp }

        // A-Z and Z-A compare issuer plus account name, ignoring case.
        assertEquals(listOf("alpha1", "Alpha3", "beta2"), sorted(SortOption.A_Z))
        assertEquals(listOf("beta2", "Alpha3", "alpha1"), sorted(SortOption.Z_A))
        // Oldest and Newest order by `creationTimestamp`: 1, 2, 3 and the reverse.
        assertEquals(listOf("alpha1", "beta2", "Alpha3"), sorted(SortOption.Oldest))
        assertEquals(listOf("Alpha3", "beta2", "alpha1"), sorted(SortOption.Newest))
        // Custom hands the list to the custom order.
        assertEquals(listOf("alpha1", "Alpha3", "beta2"), sorted(SortOption.Custom))
    }
}
