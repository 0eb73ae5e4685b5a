/*
 * Defines the two kinds of rows in the checkup list: a header with action counts, and one row per
 * action. Each row carries a key and a type name taken from its class's simple name.
 */
package com.dranenix.authenticator.ui.security.checkup

import mitalin.MitaLinAction

sealed interface CheckupItem {
    val key: Int

    val typeName: String

    data class HeaderItem(
        override val key: Int,
        val remainingActions: Int,
        val allActions: Int
    ) : CheckupItem {
        /**
         * This value comes from the class, not the instance, so every header reports the same
         * name.
         */
        override val typeName: String = HeaderItem::class.java.simpleName

        override fun toString(): String {
            return "Header(key=$key, remainingActions=$remainingActions, allActions=$allActions)"
        }
    }

    data class ActionItem(
        override val key: Int,
        val action: MitaLinAction,
        val isClickable: Boolean,
        val isCompleted: Boolean
    ) : CheckupItem {
        override val typeName: String = ActionItem::class.java.simpleName

        override fun toString(): String {
            return "Action(key=$key, action=$action, isClickable=$isClickable, isCompleted=$isCompleted)"
        }
    }
}
