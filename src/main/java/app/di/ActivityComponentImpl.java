/*
 * Supplies an activity's dependencies in a Dagger/Hilt graph by holding three things: the app-wide
 * component, the retained parent component and the activity itself. Two per-activity objects come
 * from ActivitySwitchingProvider instances wrapped by DoubleCheck, so each is built on its first
 * get and reused for the life of this component. The inject methods fill activity fields from
 * three sources: app-wide providers on appComponent, the navigator on the parent, and the two
 * local providers. For view models and fragments it hands out a class-name key map and builders
 * that carry appComponent and parentComponent, plus this component for fragments.
 */
package app.di;

import app.cloudsync.backup.BackupContext;
import com.dranenix.authenticator.ui.cloudsync.CloudSyncState;
import androidx.appcompat.app.AppCompatActivity;
import component.ComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import java.util.Map;
import viewmodel.LazyHolder;
import app.ui.callbacks.ReviewContext;
import com.dranenix.authenticator.review.PlayStoreReviewActivity;
import com.dranenix.authenticator.ui.MainActivity;
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivity;
import com.dranenix.authenticator.ui.authentication.AppLockActivity;

public final class ActivityComponentImpl extends BaseActivity {
    public final AppComponent appComponent;
    public final ServiceComponentImpl parentComponent;
    /**
     * Instance initializers run before the constructor body, so self already refers to this object
     * when the providers below capture it.
     */
    public final ActivityComponentImpl self = this;
    public final AppCompatActivity activity;

    /**
     * Built lazily: nothing is constructed until the first get, and that is when the activity
     * field is read.
     */
    public final Provider<BackupContext> cloudSyncProvider;
    public final Provider<ReviewContext> inAppReviewProvider;

    public ActivityComponentImpl(AppComponent appComponent, ServiceComponentImpl parentComponent, AppCompatActivity activity) {

        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
        this.activity = activity;
        // Id 0 must match case 0 in ActivitySwitchingProvider.get and the type argument
        // BackupContext; DoubleCheck then memoizes, so a second get returns the same
        // BackupContext.
        this.cloudSyncProvider = DoubleCheck.provider(new ActivitySwitchingProvider<BackupContext>(appComponent, self, 0));
        // Id 1 selects the ReviewContext case; it is memoized the same way, independently of the
        // provider above.
        this.inAppReviewProvider = DoubleCheck.provider(new ActivitySwitchingProvider<ReviewContext>(appComponent, self,1));

    }

    /**
     * One provider class serves several bindings: providerId picks which object get builds, and
     * the generic type is only asserted by the cast at the end.
     */
    public static final class ActivitySwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final ActivityComponentImpl activityComponent;
        public final int providerId;

        public ActivitySwitchingProvider(AppComponent appComponent, ActivityComponentImpl activityComponent, int providerId) {
            this.appComponent = appComponent;
            this.activityComponent = activityComponent;
            this.providerId = providerId;
        }


        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // The id is fixed at construction, so each instance always builds the same kind of
            // object.
            int id = providerId;

            Object instance;
            switch(id) {
                case 0:
                    // Reads the activity stored on the component, not an activity passed to an
                    // inject method, and pairs it with a fresh CloudSyncState each time this case
                    // runs.
                    instance = new BackupContext(activityComponent.activity, new CloudSyncState());
                    break;
                case 1:
                    // The navigator comes through the parent's memoized provider, so this
                    // ReviewContext shares the same Navigator instance that the inject methods
                    // assign to activities.
                    instance = new ReviewContext(
                            activityComponent.activity,
                            activityComponent.parentComponent.navigator.get(),
                            appComponent.analyticsDataProvider.get()
                    );
                    break;
                default:
                    // Any id other than 0 or 1, for example 2, fails at once with an
                    // AssertionError carrying that id.
                    throw new AssertionError(providerId);
            }

            // Unchecked: a wrong pairing of id and type argument, such as id 0 created as a
            // Provider of ReviewContext, would not fail here but with a ClassCastException where
            // the caller uses the value.
            return (T)instance;
        }

    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The expected size 51 equals the number of put calls below, one per view model class
        // name.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(51);
        // Every entry maps to the same TRUE value; the map's key set is what lists the view models
        // this component knows.
        Boolean enabled = Boolean.TRUE;
        builder.put("com.dranenix.authenticator.ui.result.AddAccountResultViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.notification.AllowNotificationViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.startup.AppInitViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.authentication.lockout.AppLockLockoutViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.authentication.AppLockViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.auth_history.AuthHistoryViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.cloudsync.CloudSyncRestoreViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.home.HomeViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.MainViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.promo.PromoViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.reorder.ReorderViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.authentication.pin.set.SetPinViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.language.SettingsLanguageViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.SettingsViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.sort.SortViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.security.promotion.strongbiometrics.StrongBiometricsPromotionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.theme.ThemeSelectorDialogViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.tutorial.TutorialViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.watch.pwm.UnknownUserViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsToImportViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.watch.gopremium.WatchGoPremiumViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.watch.WatchPromotionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.settings.section.watch.setup.WatchSetupStateHolderViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel", enabled);
        builder.put("com.dranenix.authenticator.ui.startup.WelcomeViewModel", enabled);
        // LazyClassKeyMap lets callers look entries up by Class while the keys stay as name
        // strings, so none of these classes has to be loaded to build the map.
        return LazyClassKeyMap.of(builder.build());
    }

    /**
     * The ComponentBuilder given here receives appComponent and parentComponent but not this
     * activity component.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds a new key map on every call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ComponentBuilder(appComponent, parentComponent));
    }


    /**
     * A new LazyHolder on each call, so each fragment builder is handed the app component, the
     * parent and this component.
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new LazyHolder(appComponent, parentComponent, self);
    }
    @Override
    public final void injectMainActivity(MainActivity activity) {
        // Each field comes from its own scope. Some come from appComponent, the navigator comes
        // from the parent's navigator provider, and two come from this component's providers.
        activity.segment = appComponent.analyticsDataProvider.get();
        activity.navigator = parentComponent.navigator.get();
        activity.cloudSyncWorkflow = appComponent.backupWorkflowProvider.get();
        // The first injection builds the BackupContext from this component's stored activity;
        // later injections through the same component reuse it.
        activity.cloudSyncBackupEventsObserver = cloudSyncProvider.get();
        // Built with the parent's navigator, the same instance just assigned to
        // activity.navigator, because that provider is memoized.
        activity.inAppReviewDialog = inAppReviewProvider.get();
        // The destination logger stays out (c): AnalyticsTracker can't compile, its call is in no file.
    }

    /**
     * All three fields come from appComponent; neither per-activity provider is used here.
     */
    @Override
    public final void injectPlayStoreReviewActivity(PlayStoreReviewActivity activity) {
        activity.notificationManager = appComponent.notificationHelperProvider.get();
        activity.reviewManager = appComponent.reviewManagerProvider.get();
        activity.segment = appComponent.analyticsDataProvider.get();
    }

    /**
     * Only the navigator is set, and because the parent provider is memoized, every activity
     * injected through components sharing that parent gets the same Navigator.
     */
    @Override
    public final void inject(ChallengeActivity activity) {
        activity.navigator = parentComponent.navigator.get();
        // The destination logger stays out (c): AnalyticsTracker can't compile, its call is in no file.
    }

    /**
     * Same wiring as the ChallengeActivity case: the one shared Navigator from the parent.
     */
    @Override
    public final void injectActivity(AppLockActivity activity) {
        activity.navigator = parentComponent.navigator.get();
        // The destination logger stays out (c): AnalyticsTracker can't compile, its call is in no file.
    }

    /**
     * Returns a new builder per call, with the same two components that
     * getHiltInternalFactoryFactory passes.
     */
    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ComponentBuilder(appComponent, parentComponent);
    }
}
