/*
 * Wraps the entry data that ManualEntryForm.validate returns when every check passes.
 */
package com.dranenix.authenticator.ui.pairing.manual

internal data class Valid(
    val entryData: ManualEntryForm.EntryData
)
