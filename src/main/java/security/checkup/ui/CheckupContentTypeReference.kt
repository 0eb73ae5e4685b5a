/*
 * Holds a function reference returning each CheckupItem's contentType, for reuse.
 */
package security.checkup.ui

import com.dranenix.authenticator.ui.security.checkup.CheckupItem

private object CheckupContentTypeReference {
    val CONTENT_TYPE_REFERENCE: (CheckupItem) -> Any = CheckupItem::contentType
}
