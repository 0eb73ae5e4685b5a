package app.di;

import app.lock.ui.BiometricFragmentInjector;
import com.dranenix.authenticator.ui.FragmentEntryPoint;
import com.dranenix.authenticator.ui.home.HomeFragment;
import com.dranenix.authenticator.ui.home.HomeFragmentInjector;
import com.dranenix.authenticator.ui.notification.AllowNotificationEntryPoint;
import com.dranenix.authenticator.ui.authentication.lockout.AppLockLockoutEntryPoint;
import com.dranenix.authenticator.ui.authentication.pin.lock.AppLockPinEntryPoint;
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
    AppLockPinEntryPoint,
    AppLockLockoutEntryPoint,
    BiometricFragmentInjector,
    WatchPromotionFragment_GeneratedComponent,
    HomeFragmentInjector,
    GeneratedComponent {
  public abstract void injectHome(HomeFragment fragment);

  // The inject methods of the 26 screens not in the build yet wait in waiting-entries.md, each
  // for its issue; the issue that brings a screen in puts its method back here and in
  // FragmentComponent.
}
