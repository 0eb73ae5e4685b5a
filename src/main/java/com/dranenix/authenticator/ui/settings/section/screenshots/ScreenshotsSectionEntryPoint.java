/*
 * Memberless entry point that the screenshots fragment's component is cast to.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots;

public interface ScreenshotsSectionEntryPoint {}
