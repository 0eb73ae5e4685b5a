package com.dranenix.authenticator.ui.settings.section.codes.nextcode;

// Implemented by the generated component of the dialog.
public interface NextCodePlacementSelectorDialogEntryPoint {
}
