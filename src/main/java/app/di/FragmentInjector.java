/*
 * Declares the fragment-level component as an abstract class that extends Hilt's FragmentComponent
 * and every listed injector and entry-point interface. One component object therefore answers to
 * each of those interfaces, so any fragment or dialog can cast it to the one interface it needs.
 * The abstract inject methods below each take one concrete fragment or dialog type and fill that
 * object's injectable members from the bindings this component can reach. Screens covered only by
 * an interface in the implements list get their dependencies through that interface rather than
 * through a method here. Adding a screen means adding either an interface to the list or one more
 * abstract method.
 */
package app.di;

import com.dranenix.authenticator.ui.home.HomeFragment;
import app.importaccounts.ui.ImportAccountsFragmentInjector;
import app.importaccounts.ui3.FromFileImportInjector;
import app.lock.ui.BiometricFragmentInjector;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthSuccessFragment;
import com.dranenix.authenticator.ui.FragmentEntryPoint;
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment;
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragmentInjector;
import com.dranenix.authenticator.ui.auth_history.AuthHistoryFragment;
import com.dranenix.authenticator.ui.auth_history.AuthHistoryFragmentInjector;
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsFragmentComponent;
import com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsFragmentComponent;
import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment;
import com.dranenix.authenticator.ui.file.FileExportFragment;
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsFragmentInjector;
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment;
import com.dranenix.authenticator.ui.help.HelpBottomSheetDialog;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.home.HomeFragmentInjector;
import com.dranenix.authenticator.ui.pairing.options.AddAccountFragmentInjector;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragmentInjector;
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryEntryPoint;
import com.dranenix.authenticator.ui.promo.PromoFragmentEntryPoint;
import com.dranenix.authenticator.ui.result.AddAccountResultFragment;
import com.dranenix.authenticator.ui.result.AddAccountResultInjector;
import app.ui.callbacks.ReviewFragmentCallback;
import app.ui.callbacks.SendReviewCallback;
import app.ui.callbacks.SendSuggestionInjector;
import com.dranenix.authenticator.review.ReviewFragment;
import com.dranenix.authenticator.review.SendReviewFragment;
import com.dranenix.authenticator.review.SendSuggestionFragment;
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailDialog;
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailDialogInjector;
import com.dranenix.authenticator.ui.reorder.ReorderComponentMarker;
import com.dranenix.authenticator.ui.sort.SortDialogEntryPoint;
import com.dranenix.authenticator.ui.notification.AllowNotificationEntryPoint;
import com.dranenix.authenticator.ui.result.ResultFragment;
import com.dranenix.authenticator.ui.result.ResultFragmentInjector;
import com.dranenix.authenticator.ui.authentication.lockout.AppLockLockoutEntryPoint;
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinEntryPoint;
import com.dranenix.authenticator.ui.authentication.pin.set.SetPinFragmentEntryPoint;
import com.dranenix.authenticator.ui.startup.WelcomeFragmentEntryPoint;
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedFragment;
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragmentEntryPoint;
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragmentEntryPoint;
import com.dranenix.authenticator.ui.tutorial.TutorialFragment_GeneratedComponent;
import com.dranenix.authenticator.ui.watch.WatchPromotionFragment_GeneratedComponent;
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionEntryPoint;
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialog_GeneratedComponent;
import com.dranenix.authenticator.ui.settings.SettingsFragmentInjector;
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionEntryPoint;
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionEntryPoint;
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionEntryPoint;
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionFragmentEntryPoint;
import com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideFragmentEntryPoint;
import com.dranenix.authenticator.ui.security.promotion.strongbiometrics.StrongBiometricsPromotionEntryPoint;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionInjector;
import app.ui.rateandshare.RateAndShareInjector;
import legal.LegalSectionInjector;
import com.dranenix.authenticator.ui.settings.language.SettingsLanguageDialogInjector;
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionEntryPoint;
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorDialogEntryPoint;
import com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorDialogEntryPoint;
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionEntryPoint;
import com.dranenix.authenticator.ui.settings.section.cloudsync.CloudSyncSectionEntryPoint;
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsEntryPoint;
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionEntryPoint;
import com.dranenix.authenticator.ui.watch.setup.WatchSetupFragmentEntryPoint;
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragment;
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragmentInjector;
import com.dranenix.authenticator.ui.security.promotion.taptoreveal.TapToRevealPromotionEntryPoint;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the fragment-level injector and entry-point interfaces so that one fragment component
 * can be cast to each of them.
 */
public abstract class FragmentInjector implements FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    FragmentEntryPoint,
    WelcomeFragmentEntryPoint,
    RestoreInProgressFragmentEntryPoint,
    RestoreFinishedFragmentEntryPoint,
    TutorialFragment_GeneratedComponent,
    AllowNotificationEntryPoint,
    AppLockPinEntryPoint,
    AppLockLockoutEntryPoint,
    BiometricFragmentInjector,
    SetPinFragmentEntryPoint,
    WatchPromotionFragment_GeneratedComponent,
    ResultFragmentInjector,
    ImportAccountsFragmentInjector,
    FromFileImportInjector,
    SelectAccountsFragmentComponent,
    UnsupportedAccountsFragmentComponent,
    AppearanceSectionEntryPoint,
    ThemeSelectorDialog_GeneratedComponent,
    SettingsFragmentInjector,
    ScreenshotsSectionEntryPoint,
    CodesSectionEntryPoint,
    DebugSectionFragmentEntryPoint,
    DebugRemoteConfigOverrideFragmentEntryPoint,
    StrongBiometricsPromotionEntryPoint,
    CodeGroupingSelectorDialogEntryPoint,
    NextCodePlacementSelectorDialogEntryPoint,
    AppLockSectionInjector,
    LegalSectionInjector,
    RateAndShareInjector,
    SettingsLanguageDialogInjector,
    TroubleshootingSectionEntryPoint,
    TransferAccountsSectionEntryPoint,
    CloudSyncSectionEntryPoint,
    QrExportAccountsEntryPoint,
    LpaImportAccountsFragmentInjector,
    WatchSectionEntryPoint,
    WatchSetupFragmentEntryPoint,
    HomeFragmentInjector,
    AddAccountFragmentInjector,
    QrScannerFragmentInjector,
    ManualEntryEntryPoint,
    PromoFragmentEntryPoint,
    AddAccountResultInjector,
    ReviewFragmentCallback,
    SendReviewCallback,
    SendSuggestionInjector,
    TotpAccountDetailDialogInjector,
    ReorderComponentMarker,
    SortDialogEntryPoint,
    ClsChallengeFragmentInjector,
    AuthHistoryFragmentInjector,
    MitaLinFragmentInjector,
    DontAllowScreenshotsPromotionEntryPoint,
    TapToRevealPromotionEntryPoint,
    GeneratedComponent {
  // Has no body; the component built from this class supplies it. The declared parameter type
  // decides what is filled: by Dagger's members-injection rule, only members visible on
  // HomeFragment and its supertypes are set, not ones a subclass adds.
  public abstract void injectHome(HomeFragment fragment);

  // The restore screens of the startup flow come in through entry points in the implements list,
  // but the backup-finished page of the settings cloud-sync package is filled through this method.
  public abstract void injectBackupFinished(BackupFinishedFragment fragment);

  // Dialogs go through the same fragment-level component as full screens, so they draw on the same
  // bindings as the fragments beside them.
  public abstract void injectTotpAccountDetail(TotpAccountDetailDialog dialog);

  // No interface named after the help sheet appears in the implements list, so this method is how
  // the component fills it.
  public abstract void injectHelpDialog(HelpBottomSheetDialog dialog);

  // The watch's go-premium and unknown-user pages stay out (c): their fragments are in no file.

  public abstract void injectSetupAuth(SetupAuthFragment fragment);

  // The setup screen and its success page each have their own method, because each method fills
  // only the one type it declares.
  public abstract void injectSetupAuthSuccess(SetupAuthSuccessFragment fragment);
  // The security checkup screen is also listed as MitaLinFragmentInjector in the implements
  // clause; this method takes the fragment itself.
  public abstract void injectMitaLin(MitaLinFragment fragment);

  // ResultFragment and AddAccountResultFragment are separate types from the same package, each
  // with its own method; a call must use the one that matches the object's declared type.
  public abstract void injectResult(ResultFragment fragment);

  public abstract void injectAddAccountResult(AddAccountResultFragment fragment);
  // The method name drops the Cls prefix, but the parameter type still selects
  // ClsChallengeFragment.
  public abstract void injectChallenge(ClsChallengeFragment fragment);

  // The auth history screen's view model also reads the auth history repository that the challenge
  // screen's view model uses.
  public abstract void injectAuthHistory(AuthHistoryFragment fragment);

  // The review, send-suggestion and send-review screens each have a separate method; the distinct
  // names keep a call from resolving to a sibling screen's method.
  public abstract void injectReview(ReviewFragment fragment);

  public abstract void injectSendSuggestion(SendSuggestionFragment fragment);

  public abstract void injectSendReview(SendReviewFragment fragment);

  // The import screens (general, from file, LPA and scan) each take their own method, so another
  // import screen needs another abstract method here.
  public abstract void injectImportAccounts(ImportAccountsFragment fragment);

  // The file import's view model is not in the class-keyed map; it is created through a callback
  // that supplies its importer.
  public abstract void injectFromFileImportAccounts(FromFileImportAccountsFragment fragment);

  // The pairing scanner and the export-scan screen are different fragment types with different
  // methods, even though both scan QR codes.
  public abstract void injectQrScanner(QrScannerFragment fragment);
  public abstract void injectQrExportScan(QrExportScanFragment fragment);

  // The file export screen is filled here, while the QR export screen comes in through
  // QrExportAccountsEntryPoint in the implements list.
  public abstract void injectFileExport(FileExportFragment fragment);

  // The LPA import screen appears here and also as LpaImportAccountsFragmentInjector in the
  // implements list; the view model it gets only navigates.
  public abstract void injectLpaImportAccounts(LpaImportAccountsFragment fragment);

  // This is the last import screen; like the others, it fills only members visible on
  // ScanImportAccountsFragment.
  public abstract void injectScanImportAccounts(ScanImportAccountsFragment fragment);
}
