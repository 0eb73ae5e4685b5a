/*
 * Stateless function object that returns a ListItem's itemType string.
 */
package app.home.ui

import com.dranenix.authenticator.ui.home.ListItem

internal object ContentTypePropertyReference : (ListItem) -> String {
    override fun invoke(item: ListItem): String = item.itemType
}
