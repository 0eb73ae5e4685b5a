package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.analytics.AddAccountAnalytics;
import app.analytics.AnalyticsProvider;
import app.prefs.NpPreferences;
import app.state.StateRepository;
import applock.AppLock;
import com.dranenix.authenticator.NpAppProcessObserver;
import com.dranenix.authenticator.NpApplication;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collections;
import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import logging.LogSink;
import permission.NotificationPermissionChecker;
import rootdetection.RootDetector;

/**
 * The singleton component, built once per process by BaseApplication. Each provider below is
 * scoped (one object per process) and creates its object through the switching provider, keyed by
 * id; a provider of a later screen is added as one more field and one more case.
 */
public final class AppComponent implements ApplicationInjector,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  public final ApplicationModule applicationModule;
  public final AppComponent self = this;

  public final Provider<NpPreferences> appPreferences;
  public final Provider<AnalyticsProvider> analyticsProvider;
  public final Provider<AddAccountAnalytics> analyticsDataProvider;
  public final Provider<FirebaseAnalytics> analyticsClientProvider;
  public final Provider<AppLock> appLockProvider;
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
  public final Provider<NpAppProcessObserver> processObserverProvider;
  public final Provider<StateRepository> stateRepositoryProvider;
  public final Provider<RootDetector> rootDetectorProvider;
  public final Provider<NotificationPermissionChecker> notificationPermissionProvider;
  public final Provider<ReviewManager> imageLoaderProvider;
  public final Provider<NotificationManager> notificationManagerProvider;

  public AppComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;

    // Each id must match a case in SwitchingProvider.get. Any other id throws AssertionError on
    // get.
    this.appPreferences = DoubleCheck.provider(new SwitchingProvider<NpPreferences>(self, 0));
    this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsProvider>(self, 1));
    this.analyticsDataProvider = DoubleCheck.provider(new SwitchingProvider<AddAccountAnalytics>(self, 2));
    this.analyticsClientProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(self, 3));
    this.appLockProvider = DoubleCheck.provider(new SwitchingProvider<AppLock>(self, 4));
    this.ioDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(self, 5));
    this.mainDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(self, 6));
    this.defaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(self, 7));
    this.processObserverProvider = DoubleCheck.provider(new SwitchingProvider<NpAppProcessObserver>(self, 8));
    this.stateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StateRepository>(self, 9));
    this.rootDetectorProvider = DoubleCheck.provider(new SwitchingProvider<RootDetector>(self, 10));
    this.notificationPermissionProvider = DoubleCheck.provider(new SwitchingProvider<NotificationPermissionChecker>(self, 11));
    this.imageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ReviewManager>(self, 12));
    this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(self, 13));
  }

  public final Application application() {
    return applicationModule.application;
  }

  /**
   * One class serves every binding, selected by providerId. The unchecked cast means the id and T
   * must agree, or the caller's assignment fails with ClassCastException.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent appComponent;
    public final int providerId;

    public SwitchingProvider(AppComponent appComponent, int providerId) {
      this.appComponent = appComponent;
      this.providerId = providerId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      Application application = appComponent.application();
      switch (providerId) {
        case 0:
          // The app's default preferences file.
          return (T) new NpPreferences(application.getSharedPreferences(
              application.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        case 1:
          return (T) new AnalyticsProvider((BaseApplication) application, appComponent.appPreferences.get());
        case 2:
          return (T) new AddAccountAnalytics(appComponent.analyticsProvider.get());
        case 3:
          return (T) FirebaseAnalytics.getInstance(application);
        case 4:
          return (T) new AppLock(appComponent.appPreferences.get());
        case 5:
          return (T) Dispatchers.getIO();
        case 6:
          return (T) Dispatchers.getMain();
        case 7:
          return (T) Dispatchers.getDefault();
        case 8:
          return (T) new NpAppProcessObserver(appComponent.appLockProvider.get(), appComponent.mainDispatcherProvider.get());
        case 9:
          return (T) new StateRepository(application);
        case 10:
          return (T) new RootDetector();
        case 11:
          return (T) new NotificationPermissionChecker(application);
        case 12:
          return (T) ReviewManagerFactory.create(application);
        case 13:
          return (T) application.getSystemService(NotificationManager.class);
        default:
          throw new AssertionError(providerId);
      }
    }
  }

  @Override
  public final void injectApplication(NpApplication application) {
    application.loggers = () -> Collections.<LogSink>emptySet();
    application.processObserver = processObserverProvider;
    application.preferences = DoubleCheck.lazy(appPreferences);
    application.migrators = () -> Collections.emptySet();
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // No module disables the fix, so Fragment.getContext() returns null after detach.
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(self);
  }
}
