package com.dranenix.authenticator.ui.settings.section.troubleshooting;

/**
 * Type the generated component is cast to when the fragment attaches.
 */
public interface TroubleshootingSectionEntryPoint {
}
