/*
 * Holds a function reference returning each CheckupItem's key, for reuse.
 */
package security.checkup.ui

import com.dranenix.authenticator.ui.security.checkup.CheckupItem

private object CheckupKeyReference {
    val KEY_REFERENCE: (CheckupItem) -> Any = CheckupItem::key
}
