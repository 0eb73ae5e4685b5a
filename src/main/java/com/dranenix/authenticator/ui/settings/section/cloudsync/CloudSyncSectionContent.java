package com.dranenix.authenticator.ui.settings.section.cloudsync;

import app.settings.options.OptionsScope;

import core.Unit;

import functions.Function0;
import functions.Function1;

import internal.Intrinsics;

/**
 * Adds the cloud sync rows to an OptionsScope in display order: the switch, at most one info line,
 * then the refresh row.
 */
public final class CloudSyncSectionContent implements Function1 {
    public final CloudSyncSectionState $state;
    public final Function0 $onRefreshNow;
    public final Function0 $onSaveAccounts;

    public CloudSyncSectionContent(CloudSyncSectionState state, Function0 onSaveAccounts, Function0 onRefreshNow) {
        this.$state = state;
        this.$onSaveAccounts = onSaveAccounts;
        this.$onRefreshNow = onRefreshNow;
    }

    @Override
    public final Object invoke(Object obj) {
        OptionsScope SettingsSectionContent = (OptionsScope) obj;
        Intrinsics.checkNotNullParameter(SettingsSectionContent, "$this$SettingsSectionContent");
        CloudSyncSectionState cloudSyncSectionState = this.$state;
        String lastBackupInfoText = cloudSyncSectionState.lastBackupInfoText;
        // isAvailable and isEnabled go straight to the switch. A null lastBackupInfoText leaves
        // the switch without a subtitle.
        SettingsSectionContent.addSwitchOption(new OptionsScope.SwitchOption(new OptionsScope.UiText.ResourceText(2131952252, new Object[0]), lastBackupInfoText != null ? new OptionsScope.UiText.PlainText(lastBackupInfoText) : null, cloudSyncSectionState.isAvailable, cloudSyncSectionState.isEnabled, "save_accounts_to_cloud", new CloudSyncSectionScreenKt.ClickCallbackAdapter(this.$onSaveAccounts)));
        // At most one informational message is shown below the switch
        if (cloudSyncSectionState.hasNoAccount) {
            // When hasNoAccount and isCloudSyncDisabled are both set, only the no-account line is
            // shown.
            SettingsSectionContent.addInfoOption(new OptionsScope.InfoOption(new OptionsScope.UiText.ResourceText(2131952250, new Object[0]), "no_account"));
        } else if (cloudSyncSectionState.isCloudSyncDisabled) {
            SettingsSectionContent.addInfoOption(new OptionsScope.InfoOption(new OptionsScope.UiText.ResourceText(2131952248, new Object[0]), "cloud_sync_disabled"));
        }
        if (cloudSyncSectionState.isEnabled) {
            // The refresh row is added only while sync is enabled, and it has no subtitle.
            SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(2131952251, new Object[0]), (OptionsScope.UiText) null, true, "refresh_now", this.$onRefreshNow));
        }
        return Unit.INSTANCE;
    }
}
