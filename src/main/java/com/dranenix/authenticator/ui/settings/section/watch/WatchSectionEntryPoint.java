package com.dranenix.authenticator.ui.settings.section.watch;

/**
 * Type the generated component is cast to when the fragment attaches.
 */
public interface WatchSectionEntryPoint {
}
