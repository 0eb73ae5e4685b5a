/*
 * Stateless function object that returns a ListItem's key string.
 */
package app.home.ui

import com.dranenix.authenticator.ui.home.ListItem

internal object KeyPropertyReference : (ListItem) -> String {
    override fun invoke(item: ListItem): String = item.key
}
