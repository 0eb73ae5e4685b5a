package com.dranenix.authenticator.ui.settings.section.debug;

// Implemented by the generated component of the fragment.
public interface DebugSectionFragmentEntryPoint {
}
