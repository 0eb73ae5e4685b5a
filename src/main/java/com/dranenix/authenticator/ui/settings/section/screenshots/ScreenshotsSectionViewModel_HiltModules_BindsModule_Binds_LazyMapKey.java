/*
 * Holds a zero KEY and a static field typed as ScreenshotsSectionViewModel.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots;

public final class ScreenshotsSectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
    static ScreenshotsSectionViewModel keepFieldType;
}
