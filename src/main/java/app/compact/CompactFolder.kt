/*
 * Holds a folder's id, its position and its name as plain values.
 */
package app.compact

data class CompactFolder(
    val id: Int,
    val position: Int,
    val name: String
)
