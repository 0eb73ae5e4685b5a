/*
 * Same shape as the binds key holder: a zero KEY and a view-model-typed static field.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots;

public final class ScreenshotsSectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
    static ScreenshotsSectionViewModel keepFieldType;
}
