/*
 * Empty interface; the fragment base casts its component to it.
 */
package com.dranenix.authenticator.ui.settings.section.appearance;

public interface AppearanceSectionEntryPoint {
}
