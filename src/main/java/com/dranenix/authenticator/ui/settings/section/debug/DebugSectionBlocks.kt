package com.dranenix.authenticator.ui.settings.section.debug

/** A row's or a dialog button's click. */
typealias DebugMenuInfoBlock = () -> Unit

/** The base-URL dialog's confirmed text. */
typealias StringUnitBlock = (String) -> Unit
