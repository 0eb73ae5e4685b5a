package app.di;

import app.importaccounts.ui.ImportAccountsFragmentInjector;
import app.importaccounts.ui3.FromFileImportInjector;
import app.lock.ui.BiometricFragmentInjector;
import com.dranenix.authenticator.ui.FragmentEntryPoint;
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment;
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsFragmentComponent;
import com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsFragmentComponent;
import com.dranenix.authenticator.ui.importaccounts.fromfile.FromFileImportAccountsFragment;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.home.HomeFragmentInjector;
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
import com.dranenix.authenticator.ui.tutorial.TutorialFragment_GeneratedComponent;
import com.dranenix.authenticator.ui.watch.WatchPromotionFragment_GeneratedComponent;
import com.dranenix.authenticator.ui.settings.section.appearance.AppearanceSectionEntryPoint;
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialog_GeneratedComponent;
import com.dranenix.authenticator.ui.settings.SettingsFragmentInjector;
import com.dranenix.authenticator.ui.settings.section.screenshots.ScreenshotsSectionEntryPoint;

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
    HomeFragmentInjector,
    TotpAccountDetailDialogInjector,
    ReorderComponentMarker,
    SortDialogEntryPoint,
    GeneratedComponent {
  public abstract void injectHome(HomeFragment fragment);

  public abstract void injectTotpAccountDetail(TotpAccountDetailDialog dialog);

  // The inject methods of the 26 screens not in the build yet wait in waiting-entries.md, each
  // for its issue; the issue that brings a screen in puts its method back here and in
  // FragmentComponent.

  public abstract void injectResult(ResultFragment fragment);

  public abstract void injectImportAccounts(ImportAccountsFragment fragment);

  public abstract void injectFromFileImportAccounts(FromFileImportAccountsFragment fragment);
}
