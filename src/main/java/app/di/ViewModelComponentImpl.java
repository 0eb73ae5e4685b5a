/*
 * Builds every view model a screen can request, drawing dependencies from the app component, the
 * retained component, and this component's own SavedStateHandle and ViewModelLifecycle. The
 * constructor gives each view model a SwitchingProvider that holds only an int id.
 * getHiltViewModelMap keys those providers by class name, and a provider's get() switches on its
 * id to call the matching constructor. FileBackupImportViewModel is handled separately, through
 * getHiltViewModelAssistedMap, whose factory takes the BackupImporter from the caller. The create
 * methods assemble the QR pairing, QR backup import and export helpers that several cases need.
 */
package app.di;

import accountsync.TimeFormatter;
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionViewModel;
import app.cloudsync.backup.BackupActionsImpl;
import com.dranenix.authenticator.ui.cloudsync.CloudSyncRestoreViewModel;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dranenix.authenticator.ui.MainViewModel;
import app.analytics2.ApplicationOpenedLogger;
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportViewModel;
import com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsToImportViewModel;
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel;
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModelFactory;
import app.backup3.BackupImporter;
import app.backup4.BackupableDataRestorer;
import app.priradex.AuthenticatorImportTracker;
import account.add.AddAccountSource;
import account.add.AddAccountUseCase;
import app.analytics.AddAccountAnalytics;
import app.backup.ImportReporter;
import app.backup3.AccountImporter;
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import com.dranenix.authenticator.importaccounts.importers.google.GoogleAuthMigrationProcessor;
import com.dranenix.authenticator.manager.TotpParser;
import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel;
import com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel;
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryForm;
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel;
import com.dranenix.authenticator.ui.result.AddAccountResultViewModel;
import com.dranenix.authenticator.ui.promo.PromoViewModel;
import settings.BooleanSetting;
import java.util.Arrays;
import pairing.account.PairingRequest;
import pairing.account.QrAccountPairingHandler;
import pairing.backup.ContainerResolver;
import pairing.backup.OptionQrImportContainer;
import pairing.backup.QrBackupImportHandler;
import qrimage.QrCodeImageScanner;
import com.dranenix.authenticator.ui.activity.login.base.ChallengeTimer;
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel;
import com.dranenix.authenticator.ui.auth_history.AuthHistoryViewModel;
import app.analytics.MfaAuthAnalytics;
import app.analytics.SegmentTracker;
import app.location.LocationProvider;
import app.dravirio.DraviRioCheckerMainViewModelDelegate;
import kotlinx.coroutines.Dispatchers;
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionViewModel;
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialogViewModel;
import com.dranenix.authenticator.ui.settings.SettingsViewModel;
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionViewModel;
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionViewModel;
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsViewModel;
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsViewModel;
import app.cloudsync.CloudSyncStatusProvider;
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel;
import com.dranenix.authenticator.ui.reorder.ReorderViewModel;
import com.dranenix.authenticator.ui.sort.SortViewModel;
import app.folders.FoldersAndAccountsUpdater;
import dagger.internal.DoubleCheck;
import com.dranenix.authenticator.cloudsync.BackupNotifier;
import com.dranenix.authenticator.ui.home.HomeViewModel;
import com.dranenix.authenticator.ui.home.NotificationAlertStateManager;
import com.dranenix.authenticator.ui.home.TotpItemRevealer;
import app.folders.SortedFoldersUseCase;
import app.model.ClipboardHelper;
import app.promotion.AccountListPromotionWrapper;
import app.promotion.FavoriteTutorialPromotion;
import app.promotion.MitaLinPromotion;
import app.ui2.MessageStore;
import totp.TotpPasscodeGenerator;
import totp3.TotpPasscodeProvider;
import com.dranenix.authenticator.ui.authentication.AppLockViewModel;
import com.dranenix.authenticator.ui.authentication.lockout.AppLockLockoutViewModel;
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinViewModel;
import timer.LockoutTimerFlow;
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel;
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel;
import account.mock.PreferenceMockedAccountTypeStore;
import accounttype.AccountTypeRepository;
import app.bridge.ExternalAppHelper;
import android.content.ContentUris;
import com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideViewModel;
import com.dranenix.authenticator.ui.security.promotion.strongbiometrics.StrongBiometricsPromotionViewModel;
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionViewModel;
import app.prefs.NpPreferences;
import app.accounttype.LastPassAccountTypeResponseFromCursorExtractor;
import app.accounttype.RequestLastPassAccountTypeUseCase;
import app.wear.pin2.PwmContentResolverHolder;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel;
import com.dranenix.authenticator.ui.settings.language.SettingsLanguageViewModel;
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel;
import app.analytics2.FileLogger;
import logging.Logger2;
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorViewModel;
import com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorViewModel;
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinViewModel;
import com.dranenix.authenticator.ui.notification.AllowNotificationViewModel;
import com.dranenix.authenticator.ui.startup.AppInitViewModel;
import com.dranenix.authenticator.ui.startup.WelcomeViewModel;
import com.dranenix.authenticator.ui.tutorial.NotificationScreenHelper;
import com.dranenix.authenticator.ui.tutorial.TutorialTracker;
import com.dranenix.authenticator.ui.tutorial.TutorialViewModel;
import com.dranenix.authenticator.ui.watch.WatchPromotionViewModel;
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel;
import com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel;
import com.dranenix.authenticator.ui.watch.setup.WatchStorePageLauncher;
import com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel;
import com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionViewModel;
import app.wear.permission.WearNotificationPermissionHandler;
import app.wear.permission.WearPermissionAnalytics;
import androidx.wear.remote.interactions.RemoteActivityHelper;
import connection.ConnectedWearNodesProvider;
import editor.WearMessageCommunicator;
import wearable.WearableStandIn;

import java.util.Collections;
import java.util.UUID;
import java.util.Map;

import app.backup.QrExportProcessor;
import account.AccountTypeResponseFromCursorExtractor;
import app.folders.AccountCountForTrackingProvider;
import app.util.LanguageService;
import app.backup4.BackupableDataProvider;
import deeplink.DeeplinkDelegate;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

/**
 * Creates the view models of the keys in ActivityComponentImpl.getViewModelKeys, one new object
 * per request, each with the SavedStateHandle of its own ViewModelStoreOwner entry. A view model
 * of a later screen is added as one more provider and one more case.
 */
public final class ViewModelComponentImpl implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  /**
   * Application-wide providers; in this class get() is called on them only inside
   * SwitchingProvider.get() and the create methods, so nothing is fetched until a view model is
   * requested.
   */
  public final AppComponent appComponent;
  /**
   * Supplies navigator and selectAccountsStateProvider. Every view model here that navigates takes
   * its navigator from this component, and the import screens read their selection state from it
   * rather than from the app component.
   */
  public final ServiceComponentImpl retainedComponent;
  /**
   * Set by its field initializer, which Java runs before the constructor body, so the
   * SwitchingProviders created there already hold a non-null reference back to this component.
   */
  public final ViewModelComponentImpl self = this;
  /**
   * There is one handle per component, so every view model built here that takes a
   * SavedStateHandle gets this same object: tutorial, home, account detail, set PIN, add account,
   * codes, app-lock section, manual entry and add-account result.
   */
  public final SavedStateHandle savedStateHandle;
  /**
   * Passed only to DraviRioCheckerMainViewModelDelegate in case 5 and to TotpItemRevealer in case
   * 60; no other view model built here takes it.
   */
  public final ViewModelLifecycle viewModelLifecycle;

  /**
   * T is ViewModel for every field, so the cast in get() checks nothing beyond ViewModel. The id
   * alone decides which class comes back, so each field must be paired with the id whose case
   * builds its own class.
   */
  public final Provider<ViewModel> allowNotificationViewModelProvider;
  public final Provider<ViewModel> appInitViewModelProvider;
  public final Provider<ViewModel> tutorialViewModelProvider;
  public final Provider<ViewModel> watchPromotionViewModelProvider;
  public final Provider<ViewModel> welcomeViewModelProvider;
  /**
   * Case 5 has the widest graph in this class: lock, notifications, review, backup actions, the
   * request checker, deep links, promotions and the app-open logger all come in through it.
   */
  public final Provider<ViewModel> mainViewModelProvider;
  /**
   * Shares its selection-state source with the unsupported-accounts screen, the QR-from-file
   * reader, the scanner and the file import, all through the retained component.
   */
  public final Provider<ViewModel> selectAccountsToImportViewModelProvider;
  public final Provider<ViewModel> unsupportedAccountsToImportViewModelProvider;
  /**
   * Gets the same set of handlers as the live scanner, built by the same create methods.
   */
  public final Provider<ViewModel> readQrFromFileViewModelProvider;
  /**
   * Id 90 sits apart from the single-digit startup ids; only uniqueness matters.
   */
  public final Provider<ViewModel> clsChallengeViewModelProvider;
  public final Provider<ViewModel> authHistoryViewModelProvider;
  // Settings (issue 11).
  public final Provider<ViewModel> appearanceSectionViewModelProvider;
  public final Provider<ViewModel> themeSelectorDialogViewModelProvider;
  public final Provider<ViewModel> settingsViewModelProvider;
  public final Provider<ViewModel> screenshotsSectionViewModelProvider;
  public final Provider<ViewModel> watchSectionViewModelProvider;
  public final Provider<ViewModel> watchSetupViewModelProvider;
  public final Provider<ViewModel> mitaLinViewModelProvider;
  /**
   * Id 60 falls between the settings ids 40 to 43 and the lock ids from 100.
   */
  public final Provider<ViewModel> homeViewModelProvider;
  // Account detail sheet, reorder, sort (issue 6): ids from 300 on.
  public final Provider<ViewModel> totpAccountDetailViewModelProvider;
  public final Provider<ViewModel> reorderViewModelProvider;
  public final Provider<ViewModel> sortViewModelProvider;
  // App lock (issue 10): ids from 100 on.
  public final Provider<ViewModel> appLockViewModelProvider;
  public final Provider<ViewModel> appLockPinViewModelProvider;
  public final Provider<ViewModel> appLockLockoutViewModelProvider;
  public final Provider<ViewModel> setPinViewModelProvider;
  // Codes section (issue 11, helper H25): ids from 700 on.
  public final Provider<ViewModel> codesSectionViewModelProvider;
  public final Provider<ViewModel> codeGroupingSelectorViewModelProvider;
  public final Provider<ViewModel> nextCodePlacementSelectorViewModelProvider;
  public final Provider<ViewModel> appLockSectionViewModelProvider;
  public final Provider<ViewModel> settingsLanguageViewModelProvider;
  public final Provider<ViewModel> troubleshootingSectionViewModelProvider;
  // Adding an account (issue 5): ids from 110 on.
  public final Provider<ViewModel> addAccountViewModelProvider;
  public final Provider<ViewModel> qrScannerViewModelProvider;
  // Manual entry, promo and add-account result (issue 5): ids from 200 on.
  public final Provider<ViewModel> manualEntryViewModelProvider;
  public final Provider<ViewModel> addAccountResultViewModelProvider;
  public final Provider<ViewModel> promoViewModelProvider;
  // Transfer, export and the companion import (issues 7, 8): ids from 400 on.
  public final Provider<ViewModel> transferAccountsSectionViewModelProvider;
  public final Provider<ViewModel> qrExportAccountsViewModelProvider;
  public final Provider<ViewModel> lpaImportAccountsViewModelProvider;
  // Cloud-sync restore (issue 8): ids from 500 on.
  public final Provider<ViewModel> cloudSyncRestoreViewModelProvider;
  public final Provider<ViewModel> cloudSyncSectionViewModelProvider;
  // Debug section (issue 11): ids from 1200 on.
  public final Provider<ViewModel> debugSectionViewModelProvider;
  // Remote-config override screen (issue 11): ids from 1400 on.
  public final Provider<ViewModel> debugRemoteConfigOverrideViewModelProvider;
  // Strong-biometrics promotion screen (issue 12): ids from 1500 on.
  public final Provider<ViewModel> strongBiometricsPromotionViewModelProvider;
  // Don't-allow-screenshots promotion (issue 12): ids from 1700 on.
  public final Provider<ViewModel> dontAllowScreenshotsPromotionViewModelProvider;
  // Tap-to-reveal promotion (issue 12): ids from 1600 on.
  public final Provider<ViewModel> tapToRevealPromotionViewModelProvider;

  /**
   * Only stores references and ids; no view model or dependency is built here, so the cost of
   * making a component does not depend on how many view models its owner later requests.
   */
  public ViewModelComponentImpl(AppComponent appComponent, ServiceComponentImpl retainedComponent,
      SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.savedStateHandle = savedStateHandle;
    this.viewModelLifecycle = viewModelLifecycle;
    // Each id must match a case below. Any other id throws AssertionError on get.
    this.allowNotificationViewModelProvider = new SwitchingProvider<>(self, 0);
    this.appInitViewModelProvider = new SwitchingProvider<>(self, 1);
    this.tutorialViewModelProvider = new SwitchingProvider<>(self, 2);
    this.watchPromotionViewModelProvider = new SwitchingProvider<>(self, 3);
    this.welcomeViewModelProvider = new SwitchingProvider<>(self, 4);
    this.mainViewModelProvider = new SwitchingProvider<>(self, 5);
    this.selectAccountsToImportViewModelProvider = new SwitchingProvider<>(self, 6);
    this.unsupportedAccountsToImportViewModelProvider = new SwitchingProvider<>(self, 7);
    this.readQrFromFileViewModelProvider = new SwitchingProvider<>(self, 8);
    // Ids are matched only against the case labels in get(), so they need not be dense or follow
    // field order; 90 and 600 sit among the startup ids.
    this.clsChallengeViewModelProvider = new SwitchingProvider<>(self, 90);
    this.authHistoryViewModelProvider = new SwitchingProvider<>(self, 600);
    this.appearanceSectionViewModelProvider = new SwitchingProvider<>(self, 40);
    this.themeSelectorDialogViewModelProvider = new SwitchingProvider<>(self, 41);
    this.settingsViewModelProvider = new SwitchingProvider<>(self, 42);
    this.screenshotsSectionViewModelProvider = new SwitchingProvider<>(self, 43);
    // The watch section and watch setup take 800 and 801, and the checkup takes 900, even though
    // their fields sit in the settings group.
    this.watchSectionViewModelProvider = new SwitchingProvider<>(self, 800);
    this.watchSetupViewModelProvider = new SwitchingProvider<>(self, 801);
    this.mitaLinViewModelProvider = new SwitchingProvider<>(self, 900);
    // Two fields given the same id would both build whichever view model that case makes, so a new
    // id must not reuse any label already in the switch.
    this.homeViewModelProvider = new SwitchingProvider<>(self, 60);
    this.totpAccountDetailViewModelProvider = new SwitchingProvider<>(self, 300);
    this.reorderViewModelProvider = new SwitchingProvider<>(self, 301);
    this.sortViewModelProvider = new SwitchingProvider<>(self, 302);
    this.appLockViewModelProvider = new SwitchingProvider<>(self, 100);
    this.appLockPinViewModelProvider = new SwitchingProvider<>(self, 101);
    this.appLockLockoutViewModelProvider = new SwitchingProvider<>(self, 102);
    this.setPinViewModelProvider = new SwitchingProvider<>(self, 103);
    this.codesSectionViewModelProvider = new SwitchingProvider<>(self, 700);
    this.codeGroupingSelectorViewModelProvider = new SwitchingProvider<>(self, 701);
    this.nextCodePlacementSelectorViewModelProvider = new SwitchingProvider<>(self, 702);
    this.appLockSectionViewModelProvider = new SwitchingProvider<>(self, 703);
    this.settingsLanguageViewModelProvider = new SwitchingProvider<>(self, 704);
    this.troubleshootingSectionViewModelProvider = new SwitchingProvider<>(self, 705);
    this.addAccountViewModelProvider = new SwitchingProvider<>(self, 110);
    this.qrScannerViewModelProvider = new SwitchingProvider<>(self, 111);
    this.manualEntryViewModelProvider = new SwitchingProvider<>(self, 200);
    this.addAccountResultViewModelProvider = new SwitchingProvider<>(self, 201);
    this.promoViewModelProvider = new SwitchingProvider<>(self, 202);
    this.transferAccountsSectionViewModelProvider = new SwitchingProvider<>(self, 400);
    this.qrExportAccountsViewModelProvider = new SwitchingProvider<>(self, 401);
    this.lpaImportAccountsViewModelProvider = new SwitchingProvider<>(self, 402);
    this.cloudSyncRestoreViewModelProvider = new SwitchingProvider<>(self, 500);
    this.cloudSyncSectionViewModelProvider = new SwitchingProvider<>(self, 501);
    this.debugSectionViewModelProvider = new SwitchingProvider<>(self, 1200);
    this.debugRemoteConfigOverrideViewModelProvider = new SwitchingProvider<>(self, 1400);
    this.strongBiometricsPromotionViewModelProvider = new SwitchingProvider<>(self, 1500);
    // 1700 is assigned before 1600; order does not matter, because the switch finds a case by
    // value, not by position.
    this.dontAllowScreenshotsPromotionViewModelProvider = new SwitchingProvider<>(self, 1700);
    this.tapToRevealPromotionViewModelProvider = new SwitchingProvider<>(self, 1600);
  }

  /**
   * Hilt's view model factory looks the requested class up in this map and calls get() on the
   * provider it finds. Each string must be the exact name of its class; a misspelt key means that
   * class never reaches its provider. Every provider field of this class appears here once.
   */
  @Override
  public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // Keyed by class name, looked up by class, as ActivityComponentImpl.getViewModelKeys.
    return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(
        MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(19)
            .put("com.dranenix.authenticator.ui.notification.AllowNotificationViewModel", allowNotificationViewModelProvider)
            .put("com.dranenix.authenticator.ui.startup.AppInitViewModel", appInitViewModelProvider)
            .put("com.dranenix.authenticator.ui.tutorial.TutorialViewModel", tutorialViewModelProvider)
            .put("com.dranenix.authenticator.ui.watch.WatchPromotionViewModel", watchPromotionViewModelProvider)
            .put("com.dranenix.authenticator.ui.startup.WelcomeViewModel", welcomeViewModelProvider)
            .put("com.dranenix.authenticator.ui.MainViewModel", mainViewModelProvider)
            .put("com.dranenix.authenticator.ui.cloudsync.CloudSyncRestoreViewModel", cloudSyncRestoreViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionViewModel", cloudSyncSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportViewModel", selectAccountsToImportViewModelProvider)
            .put("com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsToImportViewModel", unsupportedAccountsToImportViewModelProvider)
            .put("com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel", readQrFromFileViewModelProvider)
            .put("com.dranenix.authenticator.ui.activity.login.base.ClsChallengeViewModel", clsChallengeViewModelProvider)
            .put("com.dranenix.authenticator.ui.auth_history.AuthHistoryViewModel", authHistoryViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionViewModel", appearanceSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.theme.ThemeSelectorDialogViewModel", themeSelectorDialogViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.SettingsViewModel", settingsViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionViewModel", screenshotsSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.watch.WatchSectionViewModel", watchSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.watch.setup.WatchSetupViewModel", watchSetupViewModelProvider)
            .put("com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel", mitaLinViewModelProvider)
            .put("com.dranenix.authenticator.ui.home.HomeViewModel", homeViewModelProvider)
            .put("com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailViewModel", totpAccountDetailViewModelProvider)
            .put("com.dranenix.authenticator.ui.reorder.ReorderViewModel", reorderViewModelProvider)
            .put("com.dranenix.authenticator.ui.sort.SortViewModel", sortViewModelProvider)
            .put("com.dranenix.authenticator.ui.authentication.AppLockViewModel", appLockViewModelProvider)
            .put("com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinViewModel", appLockPinViewModelProvider)
            .put("com.dranenix.authenticator.ui.authentication.lockout.AppLockLockoutViewModel", appLockLockoutViewModelProvider)
            .put("com.dranenix.authenticator.ui.authentication.pin.set.SetPinViewModel", setPinViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel", codesSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorViewModel", codeGroupingSelectorViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorViewModel", nextCodePlacementSelectorViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionViewModel", appLockSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.language.SettingsLanguageViewModel", settingsLanguageViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel", troubleshootingSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.pairing.options.AddAccountViewModel", addAccountViewModelProvider)
            .put("com.dranenix.authenticator.ui.pairing.scanner.QrScannerViewModel", qrScannerViewModelProvider)
            .put("com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel", manualEntryViewModelProvider)
            .put("com.dranenix.authenticator.ui.result.AddAccountResultViewModel", addAccountResultViewModelProvider)
            .put("com.dranenix.authenticator.ui.promo.PromoViewModel", promoViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionViewModel", transferAccountsSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsViewModel", qrExportAccountsViewModelProvider)
            .put("com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsViewModel", lpaImportAccountsViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel", debugSectionViewModelProvider)
            .put("com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideViewModel", debugRemoteConfigOverrideViewModelProvider)
            .put("com.dranenix.authenticator.ui.security.promotion.strongbiometrics.StrongBiometricsPromotionViewModel", strongBiometricsPromotionViewModelProvider)
            .put("com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionViewModel", dontAllowScreenshotsPromotionViewModelProvider)
            .put("com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionViewModel", tapToRevealPromotionViewModelProvider)
            .build());
  }

  /**
   * FileBackupImportViewModel is absent from the plain map and present only here, so it is created
   * only by a caller that passes a creation callback receiving this
   * FileBackupImportViewModelFactory. The method reference binds this component, so the importer
   * comes from the caller and everything else from the app and retained components.
   */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // View models built with a creation callback: the value is the factory the callback receives.
    return LazyClassKeyMap.<Object>of(
        MapBuilder.<String, Object>newMapBuilder(1)
            .put("com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel",
                (FileBackupImportViewModelFactory) this::createFileBackupImportViewModel)
            .build());
  }

  /** Each file import gets its importer from the creation callback and the rest from the app. */
  public final FileBackupImportViewModel createFileBackupImportViewModel(BackupImporter importer) {
    // Requires the module's application to be a BaseApplication, because the cast throws
    // ClassCastException otherwise. A new AuthenticatorImportTracker is made for each view model,
    // and the restorer comes through the same method the QR backup import handler uses.
    return new FileBackupImportViewModel(
        importer,
        createBackupableDataRestorer(),
        retainedComponent.navigator.get(),
        retainedComponent.selectAccountsStateProvider.get(),
        new AuthenticatorImportTracker((BaseApplication) appComponent.applicationModule.application, appComponent.analyticsProvider.get()));
  }

  /**
   * A new resolver per session: the companion's lpaauth-migration codes and Google Authenticator's
   * otpauth-migration codes, each read by its own container.
   */
  public final ContainerResolver createContainerResolver() {
    // Both containers are listed in this order and handed to the resolver together. The first
    // pairs createQrExportProcessor with its import option; the second pairs a
    // GoogleAuthMigrationProcessor, given a new AccountImporter and the default dispatcher, with
    // its option.
    return new ContainerResolver(Arrays.asList(
        new OptionQrImportContainer(
            createQrExportProcessor(),
            AuthenticatorImportOption.LASTPASS),
        new OptionQrImportContainer(
            new GoogleAuthMigrationProcessor(new AccountImporter(), appComponent.defaultDispatcherProvider.get()),
            AuthenticatorImportOption.GOOGLE_AUTHENTICATOR)));
  }

  /** The QR export's reader of the accounts and folders to move. */
  public final QrExportProcessor createQrExportProcessor() {
    // The local alias only shortens the reads below; each provider is still read at call time, not
    // when the component is made.
    AppComponent app = appComponent;
    // totpRepositoryProvider.get() is called three times: for the processor, the
    // BackupableDataProvider and its SortedFoldersUseCase, so those three share one repository
    // only if the provider returns one. The supplier lambda draws a new random UUID string on
    // every call, not once when the processor is made.
    return new QrExportProcessor(
        app.totpRepositoryProvider.get(),
        app.appPreferences.get(),
        new BackupableDataProvider(
            new SortedFoldersUseCase(app.totpRepositoryProvider.get(), app.folderCounterProvider.get(), app.appPreferences.get(), app.application()),
            app.totpRepositoryProvider.get(),
            app.ioDispatcherProvider.get()),
        () -> UUID.randomUUID().toString(),
        app.defaultDispatcherProvider.get());
  }

  public final QrBackupImportHandler createQrBackupImportHandler() {
    // Builds a new ImportReporter per handler. The restorer comes from
    // createBackupableDataRestorer, the same method the file import view model uses, so QR and
    // file backups are restored through one point of wiring.
    return new QrBackupImportHandler(
        new ImportReporter(appComponent.application(), appComponent.analyticsProvider.get()),
        retainedComponent.navigator.get(),
        appComponent.totpRepositoryProvider.get(),
        createBackupableDataRestorer());
  }

  public final QrAccountPairingHandler createQrAccountPairingHandler() {
    // One analytics object is fetched and shared by AddAccountSource inside the use case and by
    // the handler itself, so both report through the same instance. Case 200 builds its
    // AddAccountUseCase the same way, with TotpParser.INSTANCE as the parser.
    AddAccountAnalytics analytics = appComponent.analyticsDataProvider.get();
    return new QrAccountPairingHandler(
        new AddAccountUseCase(TotpParser.INSTANCE, appComponent.totpRepositoryProvider.get(), appComponent.pushDeviceRegistrarProvider.get(), appComponent.clsNetProvider.get(), new AddAccountSource(analytics)),
        analytics,
        retainedComponent.navigator.get(),
        new PairingRequest(appComponent.application()),
        appComponent.mainDispatcherProvider.get());
  }

  public final BackupableDataRestorer createBackupableDataRestorer() {
    // Forwards to the app component on each call; every restorer use in this class goes through
    // here, namely the file import view model and the QR backup import handler.
    return appComponent.backupableDataRestorer();
  }

  /**
   * One class stands in for every view model provider: it keeps the component and an id, and
   * resolves both on each get(), so a provider made in the constructor works even though the
   * dependencies it needs are fetched later.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final ViewModelComponentImpl component;
    /**
     * Fixed at construction, and must equal a case label in get().
     */
    public final int providerId;

    public SwitchingProvider(ViewModelComponentImpl component, int providerId) {
      this.component = component;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      // Dependencies are fetched inside each case, so only those of the requested view model are
      // touched; for example, get() with id 302 reads retained.navigator and nothing else.
      AppComponent app = component.appComponent;
      ServiceComponentImpl retained = component.retainedComponent;
      // Case order carries no meaning; lookup is by value, and an id with no case falls through to
      // the default at the end.
      switch (providerId) {
        case 0:
          // Reads the notification permission provider that case 5's app-open logger and case 60's
          // alert manager also read.
          return (T) new AllowNotificationViewModel(
              retained.navigator.get(),
              app.appPreferences.get(),
              app.notificationPermissionProvider.get());
        case 1:
          // The root detector is read nowhere else in this class; every argument here is fetched
          // from a provider, and none is built with new.
          return (T) new AppInitViewModel(
              app.appPreferences.get(),
              app.rootDetectorProvider.get(),
              app.totpRepositoryProvider.get(),
              app.stateRepositoryProvider.get(),
              retained.navigator.get(),
              app.appLockProvider.get(),
              app.defaultDispatcherProvider.get(),
              app.pushDeviceRegistrarProvider.get());
        case 2:
          // Both helpers are built new for each view model; appPreferences is fetched twice, once
          // for the view model and once inside NotificationScreenHelper, which also takes the
          // state repository.
          return (T) new TutorialViewModel(
              app.appPreferences.get(),
              retained.navigator.get(),
              component.savedStateHandle,
              new TutorialTracker(app.analyticsProvider.get()),
              new NotificationScreenHelper(app.appPreferences.get(), app.stateRepositoryProvider.get()));
        case 3:
          // Needs only preferences and navigation.
          return (T) new WatchPromotionViewModel(
              app.appPreferences.get(),
              retained.navigator.get());
        case 4:
          // AccountCountForTrackingProvider combines the TOTP repository with the folder counter;
          // case 5 builds a separate one for its app-open logger.
          return (T) new WelcomeViewModel(
              app.appPreferences.get(),
              new AccountCountForTrackingProvider(app.totpRepositoryProvider.get(), app.folderCounterProvider.get()),
              app.analyticsDataProvider.get(),
              retained.navigator.get());
        // DeeplinkDelegate gets a processor from createQrExportProcessor, wired the same way as
        // the export screen's in case 401. The checker delegate runs on the immediate main
        // dispatcher, which runs work at once when already on the main thread instead of posting
        // it. The logger again casts the application to BaseApplication, and
        // wearableProvider.get() is called twice, once for each client.
        case 5:
          // Deep links wait for the unlock in the application's scope, outside any screen.
          return (T) new MainViewModel(
              app.appLockProvider.get(),
              app.notificationHelperProvider.get(),
              app.reviewManagerProvider.get(),
              new BackupActionsImpl(app.backupWorkflowProvider.get(), app.cloudSyncRepositoryProvider.get(), app.cloudSyncAnalyticsProvider.get()),
              new DraviRioCheckerMainViewModelDelegate(
                  app.totpRepositoryProvider.get(),
                  app.clsRequestInfoLoaderProvider.get(),
                  retained.navigator.get(),
                  app.clsNetProvider.get(),
                  component.viewModelLifecycle,
                  Dispatchers.getMain().getImmediate()),
              new DeeplinkDelegate(
                  app.appLockProvider.get(),
                  retained.navigator.get(),
                  component.createQrExportProcessor(),
                  app.applicationScopeProvider.get()),
              app.mitaLinRunnerProvider.get(),
              app.promotionManagerProvider.get(),
              new ApplicationOpenedLogger(
                  (BaseApplication) app.application(),
                  new AccountCountForTrackingProvider(app.totpRepositoryProvider.get(), app.folderCounterProvider.get()),
                  app.authMethodRepositoryProvider.get(),
                  app.biometricsProvider.get(),
                  app.appPreferences.get(),
                  app.analyticsDataProvider.get(),
                  app.notificationHelperProvider.get(),
                  app.notificationPermissionProvider.get(),
                  new ConnectedWearNodesProvider(app.wearableProvider.get().getNodeClient(),
                      app.wearableProvider.get().getCapabilityClient(), app.ioDispatcherProvider.get()),
                  app.companionSettingsRepositoryProvider.get(),
                  app.ioDispatcherProvider.get()));
        case 6:
          // Shares its selection-state source with case 7 and with cases 8 and 111 and the file
          // import, all through the retained component.
          return (T) new SelectAccountsToImportViewModel(
              retained.selectAccountsStateProvider.get(),
              retained.navigator.get());
        case 7:
          // Takes exactly the same two dependencies as case 6, in the same order.
          return (T) new UnsupportedAccountsToImportViewModel(
              retained.selectAccountsStateProvider.get(),
              retained.navigator.get());
        case 8:
          // Gets the same handler set as the live scanner in case 111, namely
          // createQrAccountPairingHandler, createQrBackupImportHandler and
          // createContainerResolver, each newly built. It also gets a QrCodeImageScanner that
          // takes both the IO and the default dispatcher.
          return (T) new ReadQrFromFileViewModel(
              retained.navigator.get(),
              component.createQrAccountPairingHandler(),
              component.createQrBackupImportHandler(),
              new QrCodeImageScanner(app.application(), app.ioDispatcherProvider.get(), app.defaultDispatcherProvider.get()),
              component.createContainerResolver(),
              retained.selectAccountsStateProvider.get());
        case 500:
          // Every argument is fetched; the cloud-sync analytics here also feeds the
          // BackupActionsImpl in case 5.
          return (T) new CloudSyncRestoreViewModel(
              app.cloudSyncSessionCheckerProvider.get(),
              app.cloudSyncRepositoryProvider.get(),
              app.appPreferences.get(),
              app.cloudSyncAnalyticsProvider.get(),
              retained.navigator.get());
        case 501:
          // Builds a new CloudSyncStatusProvider over preferences and the repository, as case 42
          // also does, plus a new TimeFormatter; strings come from the application's resources.
          return (T) new CloudSyncSectionViewModel(
              retained.navigator.get(),
              app.backupWorkflowProvider.get(),
              new CloudSyncStatusProvider(app.appPreferences.get(), app.totpRepositoryProvider.get()),
              app.application().getResources(),
              new TimeFormatter());
        case 90:
          // ChallengeTimer and LocationProvider are built new for each view model. The timer takes
          // serverTimeProvider, the same time source that TotpItemRevealer and
          // TotpPasscodeGenerator in case 60 read.
          return (T) new ClsChallengeViewModel(
              app.clsRequestInfoLoaderProvider.get(),
              app.clsNetProvider.get(),
              app.pushDeviceRegistrarProvider.get(),
              app.appPreferences.get(),
              app.authHistoryRepositoryProvider.get(),
              new MfaAuthAnalytics(app.analyticsProvider.get()),
              new LocationProvider(app.application()),
              retained.navigator.get(),
              app.notificationHelperProvider.get(),
              new ChallengeTimer(app.serverTimeProvider.get()));
        case 600:
          // Reads the same authHistoryRepositoryProvider as cases 90 and 300.
          return (T) new AuthHistoryViewModel(retained.navigator.get(), app.authHistoryRepositoryProvider.get());
        case 60: {
          // The context is the application, not an activity, so the MessageStore,
          // SortedFoldersUseCase and ClipboardHelper built here hold the application context.
          android.content.Context context = app.application();
          // favoriteTutorialProvider.get() is called twice, for the view model and for
          // FavoriteTutorialPromotion. Each promotion gets its own new WearPermissionAnalytics,
          // and the list passes the checkup promotion first.
          return (T) new HomeViewModel(
              component.savedStateHandle,
              app.folderCounterProvider.get(),
              new SortedFoldersUseCase(app.totpRepositoryProvider.get(), app.folderCounterProvider.get(), app.appPreferences.get(), context),
              retained.navigator.get(),
              app.clsRequestInfoLoaderProvider.get(),
              new MessageStore(context),
              new TotpItemRevealer(app.appPreferences.get(), app.serverTimeProvider.get(), app.ioDispatcherProvider.get(), component.viewModelLifecycle),
              new ClipboardHelper(context, app.applicationScopeProvider.get()),
              app.favoriteTutorialProvider.get(),
              // The promotions of the account list: the security checkup, the favourites tutorial.
              new AccountListPromotionWrapper(java.util.Arrays.asList(
                  new MitaLinPromotion(app.promotionManagerProvider.get(), retained.navigator.get(),
                      app.mitaLinRunnerProvider.get(), new WearPermissionAnalytics(app.analyticsProvider.get())),
                  new FavoriteTutorialPromotion(app.favoriteTutorialProvider.get(), new WearPermissionAnalytics(app.analyticsProvider.get())))),
              new TotpPasscodeProvider(app.totpRepositoryProvider.get(), new TotpPasscodeGenerator(
                  app.serverTimeProvider.get(), app.appPreferences.get(), app.totpGeneratorProvider.get(), app.ioDispatcherProvider.get())),
              app.appPreferences.get(),
              new NotificationAlertStateManager(app.appPreferences.get(), app.notificationPermissionProvider.get(), app.notificationHelperProvider.get()));
        }
        case 300:
          // Every argument is fetched apart from the shared SavedStateHandle; the favourites
          // tutorial provider here is the one that case 60's promotion also reads.
          return (T) new TotpAccountDetailViewModel(
              component.savedStateHandle,
              app.totpRepositoryProvider.get(),
              app.authHistoryRepositoryProvider.get(),
              app.analyticsDataProvider.get(),
              retained.navigator.get(),
              app.favoriteTutorialProvider.get(),
              app.mitaLinRunnerProvider.get(),
              app.pushDeviceRegistrarProvider.get(),
              app.reviewManagerProvider.get());
        case 301:
          // Backup changes are to reach the cloud-sync workflow (issue 8), as the repository's do.
          return (T) new ReorderViewModel(
              retained.navigator.get(),
              new FoldersAndAccountsUpdater(
                  app.folderCounterProvider.get(),
                  app.totpRepositoryProvider.get(),
                  app.databaseProvider.get(),
                  DoubleCheck.lazy(() -> new BackupNotifier((key, change) -> kotlin.Unit.INSTANCE)),
                  app.accountSyncerProvider.get()),
              new SortedFoldersUseCase(app.totpRepositoryProvider.get(), app.folderCounterProvider.get(), app.appPreferences.get(), app.application()),
              app.appPreferences.get());
        case 302:
          // Takes only navigation, with no preferences or repository.
          return (T) new SortViewModel(retained.navigator.get());
        case 1200: {
          // The debug section's mocked account type is the one its account-type repository reads.
          PreferenceMockedAccountTypeStore mockedAccountType = new PreferenceMockedAccountTypeStore(app.appPreferences.get());
          // The account-type request reads through app.pwmContentResolver() and a cursor extractor
          // whose holder is given the IO dispatcher. Resources come from the application, as in
          // cases 501 and 704.
          return (T) new DebugSectionViewModel(
              app.application().getResources(),
              retained.navigator.get(),
              app.appPreferences.get(),
              mockedAccountType,
              new AccountTypeRepository(
                  new RequestLastPassAccountTypeUseCase(
                      app.pwmContentResolver(),
                      new ContentUris(),
                      new LastPassAccountTypeResponseFromCursorExtractor(new PwmContentResolverHolder(app.ioDispatcherProvider.get()))),
                  mockedAccountType),
              new ExternalAppHelper(app.application()));
        }
        case 1400:
          // The overrides live in their own preferences file, "local_remote_config_overrides".
          return (T) new DebugRemoteConfigOverrideViewModel(
              retained.navigator.get(),
              app.remoteConfigProvider.get(),
              new NpPreferences(app.application().getSharedPreferences("local_remote_config_overrides", android.content.Context.MODE_PRIVATE)));
        case 1500:
          // The promotion screens 1500, 1600 and 1700 each take the navigator and mitaLinRunner;
          // this one adds the biometrics and biometric migration providers instead of preferences.
          return (T) new StrongBiometricsPromotionViewModel(
              retained.navigator.get(),
              app.biometricsProvider.get(),
              app.biometricMigrationProvider.get(),
              app.mitaLinRunnerProvider.get());
        case 1700:
          // Has the same three dependency types, in the same order, as case 1600.
          return (T) new DontAllowScreenshotsPromotionViewModel(
              retained.navigator.get(),
              app.appPreferences.get(),
              app.mitaLinRunnerProvider.get());
        case 1600:
          return (T) new TapToRevealPromotionViewModel(
              retained.navigator.get(),
              app.appPreferences.get(),
              app.mitaLinRunnerProvider.get());
        case 100:
          // Unlike the PIN screen in case 101, this one navigates and logs analytics; both read
          // the same pin lockout and biometrics providers.
          return (T) new AppLockViewModel(
              app.appLockProvider.get(),
              app.authMethodRepositoryProvider.get(),
              app.pinLockoutManagerProvider.get(),
              app.biometricsProvider.get(),
              app.analyticsDataProvider.get(),
              retained.navigator.get());
        case 101:
          // Takes the application itself as its first argument, and no navigator.
          return (T) new AppLockPinViewModel(
              app.application(),
              app.authMethodRepositoryProvider.get(),
              app.pinLockoutManagerProvider.get(),
              app.biometricsProvider.get());
        case 102:
          // A new LockoutTimerFlow over the pin lockout manager is the lockout screen's only
          // dependency.
          return (T) new AppLockLockoutViewModel(new LockoutTimerFlow(app.pinLockoutManagerProvider.get()));
        case 103:
          // messageStoreProvider is fetched here, whereas cases 60, 111 and 200 each build a new
          // MessageStore from the application.
          return (T) new SetPinViewModel(
              app.application(),
              component.savedStateHandle,
              app.authMethodRepositoryProvider.get(),
              retained.navigator.get(),
              app.messageStoreProvider.get());
        case 110:
          // Builds its own QrScannerTracker; case 111 builds a separate one over the same
          // analytics provider.
          return (T) new AddAccountViewModel(
              component.savedStateHandle,
              retained.navigator.get(),
              new QrScannerTracker(app.analyticsProvider.get()));
        case 111:
          // The scanner gets newly built handlers and resolver from the create methods, so each
          // scanner view model has its own set.
          return (T) new QrScannerViewModel(
              new QrScannerTracker(app.analyticsProvider.get()),
              retained.navigator.get(),
              component.createContainerResolver(),
              new MessageStore(app.application()),
              component.createQrAccountPairingHandler(),
              component.createQrBackupImportHandler(),
              retained.selectAccountsStateProvider.get());
        case 40:
          // LanguageService is built new here, as it is again in case 704.
          return (T) new AppearanceSectionViewModel(
              retained.navigator.get(),
              app.appPreferences.get(),
              new LanguageService());
        case 41:
          return (T) new ThemeSelectorDialogViewModel(
              app.appPreferences.get(),
              retained.navigator.get());
        case 42:
          // The view model takes preferences in two parameter positions, and each gets a fetched
          // appPreferences.
          return (T) new SettingsViewModel(
              retained.navigator.get(),
              app.authMethodRepositoryProvider.get(),
              app.appPreferences.get(),
              new CloudSyncStatusProvider(app.appPreferences.get(), app.totpRepositoryProvider.get()),
              app.appPreferences.get(),
              app.mitaLinRunnerProvider.get());
        case 43:
          // Has the same argument shape as the promotion screens: navigator, preferences and
          // mitaLinRunner.
          return (T) new ScreenshotsSectionViewModel(
              retained.navigator.get(),
              app.appPreferences.get(),
              app.mitaLinRunnerProvider.get());
        case 700:
          // The only settings section here besides app lock that also takes the SavedStateHandle.
          return (T) new CodesSectionViewModel(
              component.savedStateHandle,
              retained.navigator.get(),
              app.appPreferences.get(),
              app.mitaLinRunnerProvider.get());
        case 701:
          // The two code selectors, 701 and 702, take identical arguments in the same order.
          return (T) new CodeGroupingSelectorViewModel(
              app.appPreferences.get(),
              retained.navigator.get());
        case 702:
          return (T) new NextCodePlacementSelectorViewModel(
              app.appPreferences.get(),
              retained.navigator.get());
        case 703:
          // Reads the same authMethodRepositoryProvider and biometricsProvider as the app-lock
          // screens from 100 on.
          return (T) new AppLockSectionViewModel(
              component.savedStateHandle,
              app.authMethodRepositoryProvider.get(),
              retained.navigator.get(),
              app.biometricsProvider.get());
        case 704:
          // Strings come from the application's resources, and analytics from
          // analyticsDataProvider.
          return (T) new SettingsLanguageViewModel(
              app.application().getResources(),
              new LanguageService(),
              retained.navigator.get(),
              app.analyticsDataProvider.get());
        case 705: {
          // The application's own file sink (its logger set), whose files the section reads and clears.
          FileLogger fileLogger = null;
          // Walks every sink and keeps the last FileLogger found; with none, fileLogger stays null
          // and the view model is given null.
          for (Object sink : Logger2.INSTANCE.getSinks()) {
            if (sink instanceof FileLogger) fileLogger = (FileLogger) sink;
          }
          // The application scope is passed alongside the IO dispatcher, and the ClipboardHelper
          // gets the same scope.
          return (T) new TroubleshootingSectionViewModel(
              retained.navigator.get(),
              app.appPreferences.get(),
              app.analyticsDataProvider.get(),
              fileLogger,
              app.messageStoreProvider.get(),
              new ClipboardHelper(app.application(), app.applicationScopeProvider.get()),
              app.ioDispatcherProvider.get(),
              app.applicationScopeProvider.get());
        }
        case 200: {
          android.content.Context context = app.application();
          AddAccountAnalytics analytics = app.analyticsDataProvider.get();
          // analytics is fetched once and used by both AddAccountSource and the view model, as in
          // createQrAccountPairingHandler; ManualEntryForm is built new.
          return (T) new ManualEntryViewModel(
              component.savedStateHandle,
              new MessageStore(context),
              retained.navigator.get(),
              new AddAccountUseCase(TotpParser.INSTANCE, app.totpRepositoryProvider.get(), app.pushDeviceRegistrarProvider.get(), app.clsNetProvider.get(), new AddAccountSource(analytics)),
              app.totpRepositoryProvider.get(),
              new ClipboardHelper(context, app.applicationScopeProvider.get()),
              app.folderCounterProvider.get(),
              analytics,
              new ManualEntryForm());
        }
        case 202:
          // Takes only navigation and analytics data.
          return (T) new PromoViewModel(retained.navigator.get(), app.analyticsDataProvider.get());
        // BooleanSetting wraps appPreferences under the key "addAccountResultSetting"; any other
        // BooleanSetting made with that key over the same preferences would read and write the
        // same stored value.
        case 201:
          // The code does not name the boolean the result screen clears; it stands under its own key.
          return (T) new AddAccountResultViewModel(
              component.savedStateHandle,
              retained.navigator.get(),
              app.reviewManagerProvider.get(),
              app.mitaLinRunnerProvider.get(),
              new BooleanSetting(app.appPreferences.get(), "addAccountResultSetting"));
        case 400:
          // Takes only navigation and the TOTP repository.
          return (T) new TransferAccountsSectionViewModel(
              retained.navigator.get(),
              app.totpRepositoryProvider.get());
        case 401:
          // Gets its processor from createQrExportProcessor, as DeeplinkDelegate in case 5 does,
          // and a new cursor extractor over analytics.
          return (T) new QrExportAccountsViewModel(
              component.createQrExportProcessor(),
              app.totpRepositoryProvider.get(),
              retained.navigator.get(),
              new AccountTypeResponseFromCursorExtractor(app.analyticsProvider.get()));
        case 402:
          // Navigation is the LPA import screen's only dependency.
          return (T) new LpaImportAccountsViewModel(retained.navigator.get());
        case 800:
          {
            // The companion settings and the watches' notification permission, on the app's
            // Wearable data layer.
            WearableStandIn wearable = app.wearableProvider.get();
            // One wearable object from the provider supplies the message, node and capability
            // clients here, whereas case 5 calls the provider twice.
            return (T) new WatchSectionViewModel(
                retained.navigator.get(),
                app.companionSettingsRepositoryProvider.get(),
                new WearNotificationPermissionHandler(
                    new WearMessageCommunicator(wearable.getMessageClient(), app.ioDispatcherProvider.get()),
                    new ConnectedWearNodesProvider(wearable.getNodeClient(), wearable.getCapabilityClient(), app.ioDispatcherProvider.get())),
                new WearPermissionAnalytics(app.analyticsProvider.get()));
          }
        case 801:
          {
            WearableStandIn wearable = app.wearableProvider.get();
            // The helper takes Play services' node client; the app's Wearable data layer is the
            // stand-in's, which also carries the helper's remote intents to the watches.
            RemoteActivityHelper remoteActivityHelper = new RemoteActivityHelper(app.application());
            // The node client is set before the helper is handed to WatchStorePageLauncher, so the
            // launcher only ever holds the helper after this call.
            remoteActivityHelper.setNodeClient$wear_remote_interactions_release(wearable.getNodeClient());
            return (T) new WatchSetupViewModel(
                retained.navigator.get(),
                new ConnectedWearNodesProvider(wearable.getNodeClient(), wearable.getCapabilityClient(), app.ioDispatcherProvider.get()),
                app.application(),
                new WatchStorePageLauncher(remoteActivityHelper, app.application().getPackageName()));
          }
        case 900:
          // SegmentTracker is built new over analytics; the application scope is passed, where
          // most cases pass none.
          return (T) new MitaLinViewModel(
              app.mitaLinRunnerProvider.get(),
              app.authMethodRepositoryProvider.get(),
              app.biometricsProvider.get(),
              app.backupWorkflowProvider.get(),
              retained.navigator.get(),
              new SegmentTracker(app.analyticsProvider.get()),
              app.applicationScopeProvider.get());
        default:
          // Reached only by an id with no case; the id becomes the AssertionError's message, so a
          // miswired provider shows which id failed.
          throw new AssertionError(providerId);
      }
    }
  }
}
