/*
 * Holds a folder's integer id together with its originalName string.
 */
package com.dranenix.authenticator.ui.pairing.manual

data class FolderUiItem(
    val id: Int,
    val originalName: String
)
