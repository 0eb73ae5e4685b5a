/*
 * Exposes a backup item's display name, its position, and the total item count.
 */
package pairing.backup

interface BackupAccount {

    fun getItemCount(): Int

    fun getPosition(): Int

    fun getName2(): String

}
