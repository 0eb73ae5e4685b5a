package app.di;

import com.dranenix.authenticator.review.ReviewFragment;
import com.dranenix.authenticator.review.SendReviewFragment;
import com.dranenix.authenticator.review.SendSuggestionFragment;
import com.dranenix.authenticator.ui.account_detail.totp.TotpAccountDetailDialog;
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment;
import com.dranenix.authenticator.ui.auth_history.AuthHistoryFragment;
import com.dranenix.authenticator.ui.authentication.biometric.AppLockBiometricFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthSuccessFragment;
import com.dranenix.authenticator.ui.file.FileExportFragment;
import com.dranenix.authenticator.ui.help.HelpBottomSheetDialog;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.lastpass.LpaImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment;
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment;
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment;
import com.dranenix.authenticator.ui.result.AddAccountResultFragment;
import com.dranenix.authenticator.ui.result.ResultFragment;
import com.dranenix.authenticator.ui.security.checkup.MitaLinFragment;
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedFragment;
import com.dranenix.authenticator.ui.settings.section.applock.AppLockSectionFragment;
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment;
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment;
import com.dranenix.authenticator.ui.startup.RestoreFinishedFragment;
import com.dranenix.authenticator.ui.startup.RestoreInProgressFragment;
import com.dranenix.authenticator.ui.FragmentEntryPoint;
import com.dranenix.authenticator.ui.notification.AllowNotificationEntryPoint;
import com.dranenix.authenticator.ui.startup.WelcomeFragmentEntryPoint;
import com.dranenix.authenticator.ui.tutorial.TutorialFragment_GeneratedComponent;
import com.dranenix.authenticator.ui.watch.WatchPromotionFragment_GeneratedComponent;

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
    TutorialFragment_GeneratedComponent,
    AllowNotificationEntryPoint,
    WatchPromotionFragment_GeneratedComponent,
    GeneratedComponent {
  public abstract void injectFileExport(FileExportFragment fragment);

  public abstract void injectHelpDialog(HelpBottomSheetDialog dialog);

  public abstract void injectImportAccounts(ImportAccountsFragment fragment);

  public abstract void injectRateAndShare(RateAndShareSectionFragment fragment);

  public abstract void injectFromFileImportAccounts(FromFileImportAccountsFragment fragment);

  public abstract void injectLpaImportAccounts(LpaImportAccountsFragment fragment);

  public abstract void injectTotpAccountDetail(TotpAccountDetailDialog dialog);

  public abstract void injectReview(ReviewFragment fragment);

  public abstract void injectResult(ResultFragment fragment);

  public abstract void injectRestoreInProgress(RestoreInProgressFragment fragment);

  public abstract void injectQrExportScan(QrExportScanFragment fragment);

  public abstract void injectQrScanner(QrScannerFragment fragment);

  public abstract void injectChallenge(ClsChallengeFragment fragment);

  public abstract void injectAppLockBiometric(AppLockBiometricFragment fragment);

  public abstract void injectAppLockSection(AppLockSectionFragment fragment);

  public abstract void injectSendSuggestion(SendSuggestionFragment fragment);

  public abstract void injectAddAccountResult(AddAccountResultFragment fragment);

  public abstract void injectSendReview(SendReviewFragment fragment);

  public abstract void injectScanImportAccounts(ScanImportAccountsFragment fragment);

  public abstract void injectAuthHistory(AuthHistoryFragment fragment);

  public abstract void injectBackupFinished(BackupFinishedFragment fragment);

  public abstract void injectRestoreFinished(RestoreFinishedFragment fragment);

  public abstract void injectHome(HomeFragment fragment);

  public abstract void injectMitaLin(MitaLinFragment fragment);

  public abstract void injectSetupAuth(SetupAuthFragment fragment);

  public abstract void injectSetupAuthSuccess(SetupAuthSuccessFragment fragment);

  public abstract void injectLegalSection(LegalSectionFragment fragment);
}
