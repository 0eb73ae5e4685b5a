/*
 * Fills an OptionsScope with the transfer accounts section. It adds a QR export option, then a
 * file export option, and, only when export is not available, a closing note. Both options take
 * their enabled flag from state.isAvailable(). Each carries a description only when enabled, so
 * availability drives all three entries.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts;

import com.dranenix.authenticator.R;
import app.settings.options.OptionsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adds the export options of the transfer accounts section, with a note when export is unavailable.
 */
public final class TransferAccountsSectionContent implements Function1<OptionsScope, Unit> {
    public final TransferAccountsSectionState state;
    public final Function0<Unit> onExportToQr;
    public final Function0<Unit> onExportToFile;

    public TransferAccountsSectionContent(TransferAccountsSectionState state, Function0<Unit> onExportToQr,
            Function0<Unit> onExportToFile) {
        this.state = state;
        this.onExportToQr = onExportToQr;
        this.onExportToFile = onExportToFile;
    }

    @Override
    public final Unit invoke(OptionsScope scope) {
        TransferAccountsSectionState state = this.state;

        // Resource text with no format arguments, hence the empty array.
        OptionsScope.UiText.ResourceText qrTitle = new OptionsScope.UiText.ResourceText(R.string.settings_transfer_export_qr_title, new Object[0]);
        boolean qrEnabled = state.isAvailable();
        // Stays null when export is unavailable, so a disabled option shows only its title.
        OptionsScope.UiText.ResourceText qrDescription = null;
        if (qrEnabled) {
            qrDescription = new OptionsScope.UiText.ResourceText(R.string.settings_transfer_export_qr_description, new Object[0]);
        }
        // Each option is added with a fixed string id next to its click callback, QR first and
        // file second.
        scope.addTitleOption(new OptionsScope.TitleOption(qrTitle, qrDescription, qrEnabled, "export_accounts_to_qr",
                onExportToQr));

        OptionsScope.UiText.ResourceText fileTitle = new OptionsScope.UiText.ResourceText(R.string.settings_transfer_export_file_title, new Object[0]);
        boolean fileEnabled = state.isAvailable();
        OptionsScope.UiText.ResourceText fileDescription = null;
        if (fileEnabled) {
            fileDescription = new OptionsScope.UiText.ResourceText(R.string.settings_transfer_export_file_description, new Object[0]);
        }
        scope.addTitleOption(new OptionsScope.TitleOption(fileTitle, fileDescription, fileEnabled,
                "export_accounts_to_file", onExportToFile));

        // Worked case: when isAvailable is false, the section shows two disabled options without
        // descriptions, followed by this note. When it is true, it shows two enabled options with
        // descriptions and no note.
        if (!state.isAvailable()) {
            OptionsScope.UiText.ResourceText unavailableText = new OptionsScope.UiText.ResourceText(R.string.settings_transfer_export_not_available, new Object[0]);
            scope.addDescription(new OptionsScope.Description(unavailableText, "export_not_available"));
        }
        return Unit.INSTANCE;
    }
}
