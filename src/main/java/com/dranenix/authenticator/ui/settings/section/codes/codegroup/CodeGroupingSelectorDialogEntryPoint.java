package com.dranenix.authenticator.ui.settings.section.codes.codegroup;

// Implemented by the generated component of the dialog.
public interface CodeGroupingSelectorDialogEntryPoint {
}
