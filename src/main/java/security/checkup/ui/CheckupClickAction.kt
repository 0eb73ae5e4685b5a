/*
 * Wraps an action item as a no-argument click callback that passes the item's action to
 * onItemSelected.
 */
package security.checkup.ui

import com.dranenix.authenticator.ui.security.checkup.CheckupItem
import mitalin.MitaLinAction

internal class CheckupClickAction(
    private val onItemSelected: (MitaLinAction) -> Unit,
    private val item: CheckupItem.ActionItem,
) : () -> Unit {
    override fun invoke() {
        onItemSelected(item.action)
    }
}
