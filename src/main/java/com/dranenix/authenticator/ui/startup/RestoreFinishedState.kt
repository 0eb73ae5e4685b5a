/*
 * Lists the four outcomes of a finished restore, and @Keep stops shrinking from removing or
 * renaming them.
 */
package com.dranenix.authenticator.ui.startup

import androidx.annotation.Keep

@Keep
enum class RestoreFinishedState {
    Success,
    Error,
    ManualRePair,
    NothingToRestore
}
