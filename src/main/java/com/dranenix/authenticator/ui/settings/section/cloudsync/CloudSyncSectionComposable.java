/*
 * Captures the arguments of one cloud sync section call so the composition runtime can replay it:
 * invoke takes the Composer from its first argument and calls CloudSyncSectionScreenKt.show again
 * with the same state, modifier and callbacks.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync;

import compose.ComposerKeys;

import runtime.Composer;

import ui.Modifier;

import core.Unit;

import functions.Function0;
import functions.Function2;

public final class CloudSyncSectionComposable implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final Function0 $onEnableCloudSync;
    public final Function0 $onRefreshNow;
    public final Function0 $onSaveAccounts;
    public final CloudSyncSectionState $state;

    /**
     * The two trailing ints are the caller's changed and default bit masks, stored unchanged until
     * the replay.
     */
    public CloudSyncSectionComposable(CloudSyncSectionState cloudSyncSectionState, Modifier modifier, Function0 onSaveAccounts, Function0 onEnableCloudSync, Function0 onRefreshNow, int i, int i10) {
        this.$state = cloudSyncSectionState;
        this.$modifier = modifier;
        this.$onSaveAccounts = onSaveAccounts;
        this.$onEnableCloudSync = onEnableCloudSync;
        this.$onRefreshNow = onRefreshNow;
        this.$$changed = i;
        this.$$default = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored changed mask before passing it on, so a stored 6
        // arrives as 7; the default mask goes through as is.
        CloudSyncSectionScreenKt.show(this.$state, this.$modifier, this.$onSaveAccounts, this.$onEnableCloudSync, this.$onRefreshNow, composer, ComposerKeys.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
