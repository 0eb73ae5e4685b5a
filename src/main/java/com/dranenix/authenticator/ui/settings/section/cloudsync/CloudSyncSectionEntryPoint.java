/*
 * Empty marker type; the fragment base casts its injection component to it.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync;

public interface CloudSyncSectionEntryPoint {
}
