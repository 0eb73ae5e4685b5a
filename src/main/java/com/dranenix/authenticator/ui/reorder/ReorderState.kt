package com.dranenix.authenticator.ui.reorder

import app.reorder.ReorderListItem

/** What the reorder list shows: folder headers, each followed by its account rows. */
data class ReorderState(val items: List<ReorderListItem> = emptyList())
