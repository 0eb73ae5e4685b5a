/*
 * Fills fragment and dialog fields from the application component and from activity-level objects.
 * Each inject method writes values straight into the fragment: from appComponent providers, from
 * activityModule's navigator, or built on the spot. Importers, the passcode generator and the
 * camera binder are handed over as SwitchingProvider objects instead, whose integer id picks what
 * to build. A fragment therefore builds one only when it calls get(), and gets a new one each
 * time. These providers call back into this component for createLpaRepository.
 */
package app.di;


import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedFragment;
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragment;
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment;
import andotp.AndOtpImporter;
import app.backup3.AccountImporter;
import app.backup3.LastPassBackupImporter;
import app.callbacks.DefaultCameraBinder;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import app.files.BackupFileReader;
import app.otp.OtpDecryptor;
import app.otp.TwoFasImporter;
import app.vault.AegisImporter;
import app.vault.SlotDecryptor;
import zensatix.BackupImporter;
import zensatix.CipherHelper;

import com.google.common.collect.ImmutableMap;
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption;
import com.dranenix.authenticator.importaccounts.importers.bitwarden.BitwardenFileBackupImporter;
import com.dranenix.authenticator.importaccounts.importers.freeotp.FreeOtpFileBackupImporter;
import com.dranenix.authenticator.importaccounts.importers.freeotp.MapDeserializer;
import com.dranenix.authenticator.importaccounts.importers.freeotpplus.FreeOtpPlusFileBackupImporter;
import com.dranenix.authenticator.manager.TotpParser;
import com.dranenix.authenticator.ui.result.ResultFragment;
import com.dranenix.authenticator.ui.help.HelpBottomSheetDialog;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.help.HelpSheetTracker;
import com.dranenix.authenticator.ui.result.AddAccountResultFragment;
import com.dranenix.authenticator.review.ReviewFragment;
import com.dranenix.authenticator.review.SendReviewFragment;
import com.dranenix.authenticator.review.SendSuggestionFragment;
import app.location.LocationProvider;
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment;
import com.dranenix.authenticator.ui.auth_history.AuthHistoryFragment;
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment;
import com.dranenix.authenticator.ui.file.FileExportFragment;
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment;
import com.dranenix.authenticator.ui.authentication.biometric.AppLockBiometricFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Provider;

import totp.TotpPasscodeGenerator;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionFragment;
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment;
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment;
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailDialog;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthSuccessFragment;
import app.analytics.MfaSetupAnalytics;
import applock.AuthMethodRepository;
import app.authsettings.SetupAuthPresenter;
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragment;

public final class FragmentComponent extends FragmentInjector {

  public final AppComponent appComponent;
  /**
   * Source of the navigator that most inject methods below assign.
   */
  public final ServiceComponentImpl activityModule;
  /**
   * Used only to pass along the view model factory in getHiltInternalFactoryFactory.
   */
  public final ActivityComponentImpl parentComponent;
  /**
   * Each SwitchingProvider field is a raw type holding one fixed id. Nothing wraps them in a
   * cache, so every get() builds a fresh object.
   */
  public final SwitchingProvider passcodeGeneratorProvider;
  public final SwitchingProvider lastPassImporterProvider;
  public final SwitchingProvider aegisImporterProvider;
  public final SwitchingProvider twoFasImporterProvider;
  public final SwitchingProvider freeOtpPlusImporterProvider;
  public final SwitchingProvider andOtpImporterProvider;
  public final SwitchingProvider freeOtpImporterProvider;
  public final SwitchingProvider bitwardenImporterProvider;
  public final SwitchingProvider totpAuthenticatorImporterProvider;
  public final SwitchingProvider cameraBinderProvider;

  public FragmentComponent(
      AppComponent appComponent,
      ServiceComponentImpl activityModule,
      ActivityComponentImpl parentComponent) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
    this.parentComponent = parentComponent;
    // The ids 0 to 9 must match the cases in SwitchingProvider.get(). Passing this before the
    // constructor ends is fine, because the providers read the component only when get() runs.
    this.passcodeGeneratorProvider = new SwitchingProvider<>(appComponent, this, 0);
    this.lastPassImporterProvider = new SwitchingProvider<>(appComponent, this, 1);
    this.aegisImporterProvider = new SwitchingProvider<>(appComponent, this, 2);
    this.twoFasImporterProvider = new SwitchingProvider<>(appComponent, this, 3);
    this.freeOtpPlusImporterProvider = new SwitchingProvider<>(appComponent, this, 4);
    this.andOtpImporterProvider = new SwitchingProvider<>(appComponent, this, 5);
    this.freeOtpImporterProvider = new SwitchingProvider<>(appComponent, this, 6);
    this.bitwardenImporterProvider = new SwitchingProvider<>(appComponent, this, 7);
    this.totpAuthenticatorImporterProvider = new SwitchingProvider<>(appComponent, this, 8);
    this.cameraBinderProvider = new SwitchingProvider<>(appComponent, this, 9);
  }

  /**
   * Makes a new BackupFileReader on every call from the application and the IO dispatcher, so each
   * importer built below gets its own reader. The cast assumes the application object is a
   * BaseApplication.
   */
  public final BackupFileReader createLpaRepository() {
    return new BackupFileReader((BaseApplication) appComponent.applicationModule.application, appComponent.ioDispatcherProvider.get());
  }

  @Override
  public final void injectMitaLin(MitaLinFragment fragment) {
    fragment.biometrics = appComponent.biometricsProvider.get();
  }

  /** The checkup's Hilt base injects through its own injector interface. */
  @Override
  public final void inject(MitaLinFragment fragment) {
    // Both injector entry points end in the same assignment, so a change to MitaLin injection
    // belongs in injectMitaLin.
    injectMitaLin(fragment);
  }

  @Override
  public final void injectRestoreInProgress(RestoreInProgressFragment fragment) {
    // The cloud-sync analytics object goes into the field named factory.
    fragment.factory = appComponent.cloudSyncAnalyticsProvider.get();
    fragment.cloudSyncRepository = appComponent.cloudSyncRepositoryProvider.get();
  }

  @Override
  public final void injectBackupFinished(BackupFinishedFragment fragment) {
    fragment.cloudSyncBackupWorkflow = appComponent.backupWorkflowProvider.get();
    // The workflow comes from appComponent, while the navigator is read from activityModule.
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectRestoreFinished(RestoreFinishedFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectHelpDialog(HelpBottomSheetDialog dialog) {
    // A new HelpSheetTracker is made for each dialog injection, wrapping whatever
    // analyticsProvider returns.
    dialog.tracker = new HelpSheetTracker(appComponent.analyticsProvider.get());
  }

  @Override
  public final void injectResult(ResultFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectAddAccountResult(AddAccountResultFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectReview(ReviewFragment fragment) {
    fragment.segment = appComponent.analyticsDataProvider.get();
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectSendSuggestion(SendSuggestionFragment fragment) {
    fragment.segment = appComponent.analyticsDataProvider.get();
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectSendReview(SendReviewFragment fragment) {
    fragment.segment = appComponent.analyticsDataProvider.get();
    fragment.navigator = activityModule.navigator.get();
    fragment.reviewManager = appComponent.reviewManagerProvider.get();
  }

  @Override
  public final void injectChallenge(ClsChallengeFragment fragment) {
    // LocationProvider is built per injection from the application, not taken from a provider.
    fragment.locationProvider = new LocationProvider(appComponent.application());
  }

  @Override
  public final void injectAuthHistory(AuthHistoryFragment fragment) {
    fragment.segment = appComponent.analyticsDataProvider.get();
  }

  @Override
  public final void injectImportAccounts(ImportAccountsFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectFromFileImportAccounts(FromFileImportAccountsFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
    // The expected size of 8 matches the eight puts below. Adding an option means adding a put and
    // a matching SwitchingProvider field with a new id. The values are providers, so an importer
    // and its BackupFileReader are built only when the fragment calls get() for the chosen option.
    ImmutableMap.Builder importers = ImmutableMap.builderWithExpectedSize(8);
    importers.put(AuthenticatorImportOption.LASTPASS, lastPassImporterProvider);
    importers.put(AuthenticatorImportOption.AEGIS, aegisImporterProvider);
    importers.put(AuthenticatorImportOption.TWOFAS, twoFasImporterProvider);
    importers.put(AuthenticatorImportOption.FREEOTP_PLUS, freeOtpPlusImporterProvider);
    importers.put(AuthenticatorImportOption.ANDOTP, andOtpImporterProvider);
    importers.put(AuthenticatorImportOption.FREEOTP, freeOtpImporterProvider);
    importers.put(AuthenticatorImportOption.BITWARDEN, bitwardenImporterProvider);
    importers.put(AuthenticatorImportOption.TOTP_AUTHENTICATOR, totpAuthenticatorImporterProvider);
    // build() throws IllegalArgumentException on duplicate keys, so each AuthenticatorImportOption
    // may appear only once.
    fragment.importers = importers.build();
  }

  @Override
  public final void injectFileExport(FileExportFragment fragment) {
    fragment.application = (BaseApplication) appComponent.applicationModule.application;
    fragment.navigator = activityModule.navigator.get();
    fragment.syncRepository = appComponent.cloudSyncRepositoryProvider.get();
    fragment.analytics = appComponent.analyticsDataProvider.get();
  }

  @Override
  public final void injectQrExportScan(QrExportScanFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectLpaImportAccounts(LpaImportAccountsFragment fragment) {
    // Same construction as SwitchingProvider case 1, but done at once, so the importer and its
    // reader exist as soon as the fragment is injected.
    fragment.importer = new LastPassBackupImporter(appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), createLpaRepository());
  }

  @Override
  public final void injectScanImportAccounts(ScanImportAccountsFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectHome(HomeFragment fragment) {
    // The provider itself is passed, so HomeFragment decides when to build a TotpPasscodeGenerator
    // and gets a new one for each get().
    fragment.passcodeGeneratorProvider = passcodeGeneratorProvider;
  }

  @Override
  public final void injectQrScanner(QrScannerFragment fragment) {
    // Likewise the fragment receives the provider, and each get() yields a new
    // DefaultCameraBinder.
    fragment.cameraBinderProvider = cameraBinderProvider;
  }

  @Override
  public final void injectTotpAccountDetail(TotpAccountDetailDialog dialog) {
    dialog.preferences = appComponent.appPreferences.get();
  }

  @Override
  public final void injectSetupAuth(SetupAuthFragment fragment) {
    // The presenter and the fragment fields each fetch their values in separate get() calls on the
    // biometrics and auth-method providers.
    fragment.presenter = new SetupAuthPresenter(appComponent.biometricsProvider.get(), appComponent.authMethodRepositoryProvider.get());
    fragment.analyticsHelper = appComponent.biometricsProvider.get();
    fragment.authMethodRepository = appComponent.authMethodRepositoryProvider.get();
    // MfaSetupAnalytics is built fresh here around the analytics provider's value.
    fragment.authenticationSetupSegment = new MfaSetupAnalytics(appComponent.analyticsProvider.get());
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectSetupAuthSuccess(SetupAuthSuccessFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates to the parent activity component, so fragments use the same view model factory
    // setup as their activity.
    return parentComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public final void injectAppLockSectionFragment(AppLockSectionFragment fragment) {
    fragment.biometrics = appComponent.biometricsProvider.get();
  }

  @Override
  public final void injectRateAndShare(RateAndShareSectionFragment fragment) {
    fragment.segment = appComponent.analyticsDataProvider.get();
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectLegalSection(LegalSectionFragment fragment) {
    fragment.navigator = activityModule.navigator.get();
  }

  @Override
  public final void injectBiometricFragment(AppLockBiometricFragment fragment) {
    fragment.biometrics = appComponent.biometricsProvider.get();
  }

  /**
   * Turns one fixed id into one object recipe. The unchecked cast relies on each caller expecting
   * the type its id builds; a mismatch surfaces as a ClassCastException only where the result is
   * used.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;

    public final FragmentComponent fragmentComponent;

    public final int id;

    public SwitchingProvider(
       AppComponent appComponent,
       FragmentComponent fragmentComponent,
       int id) {
      this.appComponent = appComponent;
      this.fragmentComponent = fragmentComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (id) {
        case 0:
        // Each call reads server time, preferences, the TOTP generator and the IO dispatcher from
        // their providers again.
        return (T) new TotpPasscodeGenerator(appComponent.serverTimeProvider.get(), appComponent.appPreferences.get(), appComponent.totpGeneratorProvider.get(), appComponent.ioDispatcherProvider.get());

        case 1:
        // Cases 1 to 8 are importers, and each builds its own BackupFileReader through
        // fragmentComponent.createLpaRepository(). Cases 2 to 8 also get a new AccountImporter;
        // case 1 does not.
        return (T) new LastPassBackupImporter(appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 2:
        return (T) new AegisImporter(new AccountImporter(), new SlotDecryptor(), appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 3:
        // OtpDecryptor.INSTANCE, like TotpParser.INSTANCE in case 7, is the same static object on
        // every call, unlike the per-call objects around it.
        return (T) new TwoFasImporter(new AccountImporter(), OtpDecryptor.INSTANCE, appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 4:
        return (T) new FreeOtpPlusFileBackupImporter(new AccountImporter(), appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 5:
        return (T) new AndOtpImporter(new AccountImporter(), appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 6:
        // Here Gson goes to MapDeserializer rather than to the importer. It is reached through
        // fragmentComponent.appComponent, which is the same AppComponent that the constructor
        // passed to this provider.
        return (T) new FreeOtpFileBackupImporter(new AccountImporter(), new MapDeserializer(fragmentComponent.appComponent.gsonProvider.get()), appComponent.mainDispatcherProvider.get(), fragmentComponent.createLpaRepository());

        case 7:
        return (T) new BitwardenFileBackupImporter(new AccountImporter(), TotpParser.INSTANCE, appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 8:
        return (T) new BackupImporter(new AccountImporter(), new CipherHelper(), appComponent.mainDispatcherProvider.get(), appComponent.gsonProvider.get(), fragmentComponent.createLpaRepository());

        case 9:
        // The barcode scanner is made when the binder first needs it.
        return (T) new DefaultCameraBinder(() -> BarcodeScanning.getClient());

        // An id outside 0 to 9, for example 10, fails with an AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }
}
