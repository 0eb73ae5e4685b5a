/*
 * Declares no members; SortDialogBase casts its component to this type.
 */
package com.dranenix.authenticator.ui.sort;

public interface SortDialogEntryPoint {
}
