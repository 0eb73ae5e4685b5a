/*
 * Empty interface with no members, so it can serve only as a type tag.
 */
package com.dranenix.authenticator.ui.reorder;

public interface ReorderComponentMarker {
}
