/*
 * Fills an options scope with the cloud sync settings rows from one CloudSyncSectionState: a
 * save-accounts switch, at most one explanatory description, and a refresh-now row when sync is
 * enabled. Rows are added in that order, so an enabled state that is neither unavailable nor
 * disabled yields just the switch and the refresh row.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync;

import com.dranenix.authenticator.R;
import app.settings.options.OptionsScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CloudSyncSectionContent implements Function1<OptionsScope, Unit> {
    public final CloudSyncSectionState $state;
    public final Function0<Unit> $onRefreshNow;
    public final Function0<Unit> $onSaveAccounts;

    public CloudSyncSectionContent(CloudSyncSectionState state, Function0<Unit> onSaveAccounts, Function0<Unit> onRefreshNow) {
        this.$state = state;
        this.$onSaveAccounts = onSaveAccounts;
        this.$onRefreshNow = onRefreshNow;
    }

    @Override
    public final Unit invoke(OptionsScope obj) {
        OptionsScope SettingsSectionContent = obj;
        // The scope is the receiver the rows are added to and must not be null.
        Intrinsics.checkNotNullParameter(SettingsSectionContent, "$this$SettingsSectionContent");
        CloudSyncSectionState cloudSyncSectionState = this.$state;
        String lastBackupInfoText = cloudSyncSectionState.getLastBackupInfoText();
        // The subtitle is the last backup text, or none when that text is null. The switch can be
        // toggled only when isAvailabe() is true, shows getEnabled() as its checked state, and
        // forwards clicks to onSaveAccounts through a ClickCallbackAdapter.
        SettingsSectionContent.addSwitchOption(new OptionsScope.SwitchOption(new OptionsScope.UiText.ResourceText(R.string.cloudsync_section_save_accounts, new Object[0]), lastBackupInfoText != null ? new OptionsScope.UiText.PlainText(lastBackupInfoText) : null, cloudSyncSectionState.isAvailabe(), cloudSyncSectionState.getEnabled(), "save_accounts_to_cloud", new ClickCallbackAdapter(this.$onSaveAccounts)));
        // At most one informational message is shown below the switch
        if (cloudSyncSectionState.isUnavailable()) {
            SettingsSectionContent.addDescription(new OptionsScope.Description(new OptionsScope.UiText.ResourceText(R.string.cloudsync_section_no_account_info, new Object[0]), "no_account"));
        } else if (cloudSyncSectionState.isDisabled()) {
            SettingsSectionContent.addDescription(new OptionsScope.Description(new OptionsScope.UiText.ResourceText(R.string.cloudsync_section_disabled_info, new Object[0]), "cloud_sync_disabled"));
        }
        if (cloudSyncSectionState.getEnabled()) {
            // The refresh row has no subtitle and is always clickable while it is shown.
            SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.cloudsync_section_refresh_now, new Object[0]), (OptionsScope.UiText) null, true, "refresh_now", this.$onRefreshNow));
        }
        return Unit.INSTANCE;
    }
}
