package com.dranenix.authenticator.ui.settings.section.transferaccounts;

import app.settings.options.OptionsScope;

import cc.Unit;

import pc.Function0;
import pc.Function1;

/**
 * Adds the export options of the transfer accounts section, with a note when export is unavailable.
 */
public final class TransferAccountsSectionContent implements Function1 {
    public final TransferAccountsSectionState state;
    public final Function0 onExportToQr;
    public final Function0 onExportToFile;

    public TransferAccountsSectionContent(TransferAccountsSectionState state, Function0 onExportToQr,
            Function0 onExportToFile) {
        this.state = state;
        this.onExportToQr = onExportToQr;
        this.onExportToFile = onExportToFile;
    }

    @Override
    public final Object invoke(Object o) {
        // Adds the QR option, then the file option, then the note only when export is unavailable.
        OptionsScope scope = (OptionsScope) o;
        TransferAccountsSectionState state = this.state;

        OptionsScope.Text.Resource qrTitle = new OptionsScope.Text.Resource(2131952274, new Object[0]);
        // When isAvailable is false, the QR option is added disabled and without a description.
        boolean qrEnabled = state.isAvailable;
        OptionsScope.Text.Resource qrDescription = null;
        if (qrEnabled) {
            qrDescription = new OptionsScope.Text.Resource(2131952275, new Object[0]);
        }
        scope.addOption(new OptionsScope.TitleOption(qrTitle, qrDescription, qrEnabled, "export_accounts_to_qr",
                onExportToQr));

        OptionsScope.Text.Resource fileTitle = new OptionsScope.Text.Resource(2131952272, new Object[0]);
        // Uses the same isAvailable flag as the QR option, so both options are enabled or disabled
        // together.
        boolean fileEnabled = state.isAvailable;
        OptionsScope.Text.Resource fileDescription = null;
        if (fileEnabled) {
            fileDescription = new OptionsScope.Text.Resource(2131952273, new Object[0]);
        }
        scope.addOption(new OptionsScope.TitleOption(fileTitle, fileDescription, fileEnabled,
                "export_accounts_to_file", onExportToFile));

        // The note follows both options and appears only when they are disabled.
        if (!state.isAvailable) {
            OptionsScope.Text.Resource unavailableText = new OptionsScope.Text.Resource(2131952270, new Object[0]);
            scope.addDescription(new OptionsScope.Description(unavailableText, "export_not_available"));
        }
        return Unit.INSTANCE;
    }
}
