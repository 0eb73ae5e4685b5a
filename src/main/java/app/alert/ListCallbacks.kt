/*
 * Declares list actions; only onSelect carries data, a string item.
 */
package app.alert

interface ListCallbacks {
    fun onSelect(item: String) // text
    fun onDelete()
    fun onCopy()
    fun onEdit()
    fun onGo()
    fun onRefresh()
    fun onBack()
    fun onItem()
}
