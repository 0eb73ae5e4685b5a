/*
 * Hand-wired dependency graph of the application process. Each scoped provider field wraps a
 * SwitchingProvider whose id picks one case of a single switch, and that case builds its object
 * from application() and from other providers' get calls, so objects come into being on first
 * request, in dependency order. Nothing is built in the constructor. injectApplication fills
 * BaseApplication's fields, and the broadcast receivers and the activity-retained and service
 * builders draw on the same providers, so all consumers share one instance per binding. Cycles in
 * the graph are broken with lambdas and DoubleCheck.lazy, which defer the inner get until first
 * use.
 */
package app.di;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import com.google.firebase.FirebaseApp;

import app.analytics.AddAccountAnalytics;
import app.analytics2.CrashlyticsAnalyticsSync;
import app.analytics2.CrashlyticsLogger;
import app.analytics2.FileLogger;
import app.bigicon.BigIconRepository;
import app.messaging2.ClientFactory;
import app.network.bigicon.BigIconApiFactory;
import app.network.bigicon.BigIconNetProvider;
import coil.ImageLoaderFactory;
import domains.DomainSource;
import java.time.Clock;
import accountsync.AccountSyncer;
import app.analytics.AnalyticsProvider;
import app.analytics.CloudSyncAnalytics;
import app.database.TotpRepository;
import app.folder.FolderCounter;
import app.network.api.ClsApiFactory;
import app.network.api.ClsNetProvider;
import app.push.PushDeviceRegistrar;
import app.remoteconfig.RemoteConfigHolder;
import config.RemoteConfig;
import app.lifecycle2.ActivityTracker;
import app.lifecycle2.Refreshable;
import app.prefs.NpPreferences;
import app.state.StateRepository;
import applock.AppLock;
import applock.AuthMethodRepository;
import applock.PinLockoutManager;
import accountsync.AuthenticatorUpToDateChecker;
import app.cloudsync.CloudSyncStatusProvider;
import app.netutil.MiscHelpers;
import app.ui.BiometricAuthenticator;
import app.ui.BiometricAuthenticatorImpl;
import app.ui.BiometricKeyGenerator;
import app.ui.BiometricMigration;
import appcontext.AppContextProvider;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import crypto.tag.TagKeyStore;
import dialog.DialogManager;
import app.ui2.MessageStore;
import mitalin.MitaLinRunner;
import reviews.ReviewManager;
import com.dranenix.authenticator.ui.home.CodesSectionContent;
import promotion.PromotionManager;
import com.dranenix.authenticator.NpAppProcessObserver;
import connection.ConnectedWearNodesProvider;
import editor.WearMessageCommunicator;
import wearable.WearableStandIn;
import com.dranenix.authenticator.NpApplication;
import com.dranenix.authenticator.cloudsync.BackupNotifier;
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow;
import com.dranenix.authenticator.cloudsync.CloudSyncSessionChecker;
import com.dranenix.authenticator.repository.cloudsync.CloudSyncEncryptor;
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository;
import account.mock.NullMockedAccountTypeStore;
import accounttype.AccountTypeRepository;
import android.content.ContentUris;
import app.accounttype.LastPassAccountTypeResponseFromCursorExtractor;
import app.accounttype.RequestLastPassAccountTypeUseCase;
import app.api.ApiClient;
import app.backup4.BackupableDataProvider;
import app.backup4.BackupableDataRestorer;
import app.contentresolver.PwmContentResolver;
import app.folders.SortedFoldersUseCase;
import app.resources.StringResources;
import app.wear.pin2.PwmContentResolverHolder;
import app.folders.NavDeepLinkRequest;
import cloudsync.CloudSyncQuerySessionInfoUseCase;
import cloudsync.CloudSyncRepositoryHolder;
import cloudsync.SessionInfoRawFactory;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabaseFactoryKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import hotp.HotpGenerator;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;
import logging.AndroidLogger;
import logging.LogSink;
import notification.PushNotificationManager;
import okhttp3.OkHttpClient;
import totp.PreferenceTimeProvider;
import totp2.TotpGenerator;
import wear.sync.Logger;
import permission.NotificationPermissionChecker;
import rootdetection.RootDetector;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.requestinfo.ChallengeManager;
import app.coroutines.ClientScope;
import app.model.WearSettingsStore;
import app.timing.TimeoutCalculator;
import app.wear.challenge.OngoingChallengeNotificationForWatchRepository;
import app.wear.data.WearDataCommunicator;
import app.wear.factory.WearCompanionSettingsFactory;
import app.wear.settings.WearCompanionSettingsRepository;
import com.dranenix.authenticator.notifications.broadcast.ClearNotificationsBroadcastReceiver;
import java.text.DateFormat;
import mapper.ChallengeDetailsMapper;
import mapper.ChallengeTypeMappings;
import receiver.ClearNotificationsReceiverInjector;
import app.ui.callbacks.ReviewBroadcastCallback;
import com.dranenix.authenticator.review.ReviewBroadcastReceiver;
import app.analytics.MfaAuthAnalytics;
import app.database.AuthHistoryRepository;
import app.requestinfo.ClsRequestInfoLoader;

/**
 * The singleton component, built once per process by BaseApplication. Each provider below is
 * scoped (one object per process) and creates its object through the switching provider, keyed by
 * id; a provider of a later screen is added as one more field and one more case.
 */
public final class AppComponent implements ApplicationInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    ClearNotificationsReceiverInjector,
    ReviewBroadcastCallback,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    SingletonComponent,
    GeneratedComponent {
  /**
   * Holds the Application that every case reads through application(); assigned once in the
   * constructor and final.
   */
  public final ApplicationModule applicationModule;
  /**
   * Initialized before the constructor body runs, so the SwitchingProviders created there already
   * receive a non-null component.
   */
  public final AppComponent self = this;

  /**
   * Most cases read this one preferences instance, so the components they build all share a single
   * preferences object.
   */
  public final Provider<NpPreferences> appPreferences;
  public final Provider<AnalyticsProvider> analyticsProvider;
  public final Provider<AddAccountAnalytics> analyticsDataProvider;
  public final Provider<FirebaseAnalytics> analyticsClientProvider;
  public final Provider<AppLock> appLockProvider;
  /**
   * The three dispatchers are the Dispatchers IO, Main and Default singletons, cached here so
   * constructors receive them as plain parameters.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;
  public final Provider<CoroutineDispatcher> mainDispatcherProvider;
  public final Provider<CoroutineDispatcher> defaultDispatcherProvider;
  public final Provider<NpAppProcessObserver> processObserverProvider;
  public final Provider<StateRepository> stateRepositoryProvider;
  public final Provider<RootDetector> rootDetectorProvider;
  public final Provider<NotificationPermissionChecker> notificationPermissionProvider;
  public final Provider<NotificationManager> notificationManagerProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<AuthenticatorDatabase> databaseProvider;
  public final Provider<PreferenceTimeProvider> serverTimeProvider;
  /**
   * The scope passed to the push registrar, account syncer, challenge classes and backup workflow,
   * so their work is not tied to any screen's lifetime.
   */
  public final Provider<CoroutineScope> applicationScopeProvider;
  public final Provider<TotpRepository> totpRepositoryProvider;
  public final Provider<FolderCounter> folderCounterProvider;
  public final Provider<ClsNetProvider> clsNetProvider;
  public final Provider<TotpGenerator> totpGeneratorProvider;
  public final Provider<PushNotificationManager> notificationHelperProvider;
  public final Provider<PushDeviceRegistrar> pushDeviceRegistrarProvider;
  public final Provider<RemoteConfigHolder> remoteConfigProvider;
  /**
   * Source of the message, node, capability and data clients; the account syncer, the challenge
   * notifier and the watch settings each wrap these clients in communicators of their own.
   */
  public final Provider<WearableStandIn> wearableProvider;
  public final Provider<AccountSyncer> accountSyncerProvider;
  public final Provider<ImageLoaderFactory> bigIconImageLoaderFactoryProvider;
  public final Provider<ActivityTracker> activityTrackerProvider;
  // App lock (issue 10): ids from 100 on.
  public final Provider<TagKeyStore> tagKeyStoreProvider;
  public final Provider<AuthMethodRepository> authMethodRepositoryProvider;
  public final Provider<MitaLinRunner> mitaLinRunnerProvider;
  public final Provider<ReviewManager> reviewManagerProvider;
  public final Provider<BiometricAuthenticator> biometricsProvider;
  public final Provider<BiometricMigration> biometricMigrationProvider;
  public final Provider<PinLockoutManager> pinLockoutManagerProvider;
  public final Provider<ChallengeManager> challengeManagerProvider;
  public final Provider<AuthHistoryRepository> authHistoryRepositoryProvider;
  public final Provider<ClsRequestInfoLoader> clsRequestInfoLoaderProvider;
  public final Provider<DialogManager> dialogManagerProvider;
  public final Provider<MessageStore> messageStoreProvider;
  // The favourites tutorial's state, shared by Home and the account detail sheet (issue 6).
  public final Provider<CodesSectionContent> favoriteTutorialProvider;
  // Cloud-sync backup and restore (issue 8): ids from 500 on.
  public final Provider<CloudSyncAnalytics> cloudSyncAnalyticsProvider;
  /**
   * The session checker (502), the backup workflow (503) and the session-info use case all receive
   * this provider's one repository instance.
   */
  public final Provider<CloudSyncRepository> cloudSyncRepositoryProvider;
  public final Provider<CloudSyncSessionChecker> cloudSyncSessionCheckerProvider;
  public final Provider<CloudSyncBackupWorkflow> backupWorkflowProvider;
  public final Provider<WearCompanionSettingsRepository> companionSettingsRepositoryProvider;
  // Promotions on Home (issue 12): ids from 1300 on.
  public final Provider<PromotionManager> promotionManagerProvider;
  /**
   * Created on the first use of the icon loader factory (27) or on a direct request. Creating it
   * also creates the database, the TOTP repository and the account syncer if they do not exist
   * yet.
   */
  public final Provider<BigIconRepository> bigIconRepositoryProvider;

  /**
   * Only wraps providers; no object is created until some get call. No get may run before this
   * returns, because each case reads provider fields that stay null until they are assigned here.
   */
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
    this.notificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<NotificationManager>(self, 13));
    this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(self, 14));
    this.databaseProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticatorDatabase>(self, 15));
    this.serverTimeProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceTimeProvider>(self, 16));
    this.applicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(self, 17));
    this.totpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TotpRepository>(self, 18));
    this.folderCounterProvider = DoubleCheck.provider(new SwitchingProvider<FolderCounter>(self, 19));
    this.clsNetProvider = DoubleCheck.provider(new SwitchingProvider<ClsNetProvider>(self, 20));
    this.totpGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<TotpGenerator>(self, 21));
    this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<PushNotificationManager>(self, 22));
    this.pushDeviceRegistrarProvider = DoubleCheck.provider(new SwitchingProvider<PushDeviceRegistrar>(self, 23));
    this.remoteConfigProvider = DoubleCheck.provider(new SwitchingProvider<RemoteConfigHolder>(self, 24));
    this.wearableProvider = DoubleCheck.provider(new SwitchingProvider<WearableStandIn>(self, 25));
    this.accountSyncerProvider = DoubleCheck.provider(new SwitchingProvider<AccountSyncer>(self, 26));
    this.bigIconImageLoaderFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoaderFactory>(self, 27));
    // Ids need not be consecutive or follow field order. Each must only be unique and match its
    // case, as 40, 200, 800 and 1300 show.
    this.activityTrackerProvider = DoubleCheck.provider(new SwitchingProvider<ActivityTracker>(self, 40));
    this.tagKeyStoreProvider = DoubleCheck.provider(new SwitchingProvider<TagKeyStore>(self, 100));
    this.authMethodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthMethodRepository>(self, 101));
    this.mitaLinRunnerProvider = DoubleCheck.provider(new SwitchingProvider<MitaLinRunner>(self, 102));
    // In this component the review manager is read only by onReviewReceived.
    this.reviewManagerProvider = DoubleCheck.provider(new SwitchingProvider<ReviewManager>(self, 200));
    this.biometricsProvider = DoubleCheck.provider(new SwitchingProvider<BiometricAuthenticator>(self, 103));
    this.biometricMigrationProvider = DoubleCheck.provider(new SwitchingProvider<BiometricMigration>(self, 104));
    this.pinLockoutManagerProvider = DoubleCheck.provider(new SwitchingProvider<PinLockoutManager>(self, 105));
    this.challengeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ChallengeManager>(self, 120));
    this.authHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthHistoryRepository>(self, 121));
    this.clsRequestInfoLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ClsRequestInfoLoader>(self, 122));
    this.dialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<DialogManager>(self, 106));
    this.messageStoreProvider = DoubleCheck.provider(new SwitchingProvider<MessageStore>(self, 107));
    this.favoriteTutorialProvider = DoubleCheck.provider(new SwitchingProvider<CodesSectionContent>(self, 300));
    this.cloudSyncAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<CloudSyncAnalytics>(self, 500));
    this.cloudSyncRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CloudSyncRepository>(self, 501));
    this.cloudSyncSessionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<CloudSyncSessionChecker>(self, 502));
    this.backupWorkflowProvider = DoubleCheck.provider(new SwitchingProvider<CloudSyncBackupWorkflow>(self, 503));
    this.companionSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WearCompanionSettingsRepository>(self, 800));
    this.bigIconRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BigIconRepository>(self, 801));
    this.promotionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PromotionManager>(self, 1300));
  }

  /**
   * Every case takes its Context from here, the application held by the module.
   */
  public final Application application() {
    return applicationModule.application;
  }

  /** Queries the companion password manager's providers once its signatures pass. */
  public final PwmContentResolver pwmContentResolver() {
    // Unscoped: each call builds a new resolver, so cases 502 and 503 each hold their own instance
    // over the same content resolver, package manager and IO dispatcher.
    Application application = application();
    return new PwmContentResolver(application.getContentResolver(), application, application.getPackageManager(), ioDispatcherProvider.get());
  }

  /**
   * Also unscoped, and called only from case 501. Building it creates the network, notification
   * and push-registration providers, plus the folder counter, TOTP repository and database for
   * NavDeepLinkRequest, if they do not exist yet.
   */
  public final BackupableDataRestorer backupableDataRestorer() {
    return new BackupableDataRestorer(
        clsNetProvider.get(),
        notificationHelperProvider.get(),
        pushDeviceRegistrarProvider.get(),
        appPreferences.get(),
        new NavDeepLinkRequest(folderCounterProvider.get(), totpRepositoryProvider.get(), databaseProvider.get()));
  }

  /**
   * One class serves every binding, selected by providerId. The unchecked cast means the id and T
   * must agree, or the caller's assignment fails with ClassCastException.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * The component whose provider fields each case reads; every SwitchingProvider here is given
     * the same one.
     */
    public final AppComponent appComponent;
    /**
     * Selects the case in get. It is fixed at construction, so one SwitchingProvider always builds
     * the same binding.
     */
    public final int providerId;

    public SwitchingProvider(AppComponent appComponent, int providerId) {
      this.appComponent = appComponent;
      this.providerId = providerId;
    }

    /**
     * Through DoubleCheck this runs once per provider field, on first request, and the result is
     * cached. Calling get on a bare SwitchingProvider would build a new object on every call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      Application application = appComponent.application();
      switch (providerId) {
        // Package name plus "_preferences" in private mode is the file
        // PreferenceManager.getDefaultSharedPreferences opens, so values written through either
        // API are visible to the other.
        case 0:
          // The app's default preferences file.
          return (T) new NpPreferences(application.getSharedPreferences(
              application.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        // Casts the Application to BaseApplication, so the module's application must be a
        // BaseApplication or this throws ClassCastException; cases 22, 100 and 103 use the same
        // cast.
        case 1:
          return (T) new AnalyticsProvider((BaseApplication) application, appComponent.appPreferences.get());
        case 2:
          return (T) new AddAccountAnalytics(appComponent.analyticsProvider.get());
        // The add-account tracker over the shared analytics provider; onReviewReceived also hands
        // it to review receivers as their segment field.
        case 3:
          // Caches Firebase's own shared instance for this application.
          return (T) FirebaseAnalytics.getInstance(application);
        case 4:
          return (T) new AppLock(appComponent.appPreferences.get());
        case 5:
          return (T) Dispatchers.getIO();
        case 6:
          return (T) Dispatchers.getMain();
        case 7:
          return (T) Dispatchers.getDefault();
        // Creating the observer first creates the app lock and fetches the Main dispatcher.
        // BaseApplication receives this provider rather than the observer, so the observer exists
        // only after its first get.
        case 8:
          return (T) new NpAppProcessObserver(appComponent.appLockProvider.get(), appComponent.mainDispatcherProvider.get());
        case 9:
          return (T) new StateRepository(application);
        case 10:
          return (T) new RootDetector();
        case 11:
          return (T) new NotificationPermissionChecker(application);
        // Looked up once and cached; PushNotificationManager (22) is its consumer here.
        case 13:
          return (T) application.getSystemService(NotificationManager.class);
        // One Gson with default settings, shared by the database builder, the CLS API factory, the
        // cloud-sync repository and the session-info parser.
        case 14:
          return (T) new Gson();
        // Receives the preferences and Gson as well. The DAOs of cases 18, 19, 121 and 801 all
        // come from this one database instance.
        case 15:
          return (T) AuthenticatorDatabaseFactoryKt.buildAuthenticatorDatabase(
              application, appComponent.appPreferences.get(), appComponent.gsonProvider.get());
        // Code generation (21), PIN lockout (105), auth history (121), the CLS network provider
        // and the cloud-sync repository all take this same time provider.
        case 16:
          return (T) new PreferenceTimeProvider(appComponent.appPreferences.get());
        // Because the job is a SupervisorJob, a failing child does not cancel the scope or its
        // siblings. Children run on the Default dispatcher unless they switch.
        case 17:
          // Work that must outlive any screen (push registration, account sync) runs here.
          return (T) CoroutineScopeKt.CoroutineScope(
              SupervisorKt.SupervisorJob(null).plus(appComponent.defaultDispatcherProvider.get()));
        // Asking backupWorkflowProvider directly here would loop: 503 needs the cloud-sync
        // repository, and 501 needs this repository through BackupableDataProvider. The lambda
        // inside DoubleCheck.lazy defers that get until the first backup change, when this
        // repository is already cached.
        case 18:
          // Each new account gets a fresh random push id. Backup changes reach the cloud-sync
          // workflow, which is built on first change.
          return (T) new TotpRepository(
              appComponent.databaseProvider.get().totpDao(),
              () -> UUID.randomUUID().toString(),
              DoubleCheck.lazy(() -> new BackupNotifier((key, change) -> {
                // Passes each change's key and value on unchanged; Unit.INSTANCE is returned
                // because the callback is a Kotlin function type returning Unit.
                appComponent.backupWorkflowProvider.get().onSyncDataChanged(key, change);
                return Unit.INSTANCE;
              })),
              appComponent.accountSyncerProvider.get(),
              appComponent.serverTimeProvider.get(),
              appComponent.ioDispatcherProvider.get());
        case 19:
          return (T) new FolderCounter(appComponent.databaseProvider.get().folderDao(), appComponent.ioDispatcherProvider.get());
        // Each network provider gets a new OkHttpClient (so do 501 and 801), so they share no
        // connection pool or cache. Build.MODEL hands the device model name to the CLS layer.
        case 20:
          return (T) new ClsNetProvider(
              new ClsApiFactory(appComponent.gsonProvider.get(), new OkHttpClient(), appComponent.appPreferences.get()),
              appComponent.serverTimeProvider.get(),
              Build.MODEL,
              appComponent.ioDispatcherProvider.get());
        // Codes are computed by the HOTP generator object, driven by the shared time provider; the
        // Logger reads the preferences.
        case 21:
          return (T) new TotpGenerator(HotpGenerator.INSTANCE, appComponent.serverTimeProvider.get(), new Logger(appComponent.appPreferences.get()));
        // Creating it also creates cloud-sync analytics (500) and, through that, the analytics
        // provider. It uses FirebaseMessaging's default instance.
        case 22:
          return (T) new PushNotificationManager(
              (BaseApplication) application,
              appComponent.notificationManagerProvider.get(),
              appComponent.appPreferences.get(),
              FirebaseMessaging.getInstance(),
              appComponent.cloudSyncAnalyticsProvider.get(),
              appComponent.defaultDispatcherProvider.get());
        // Creating it pulls in the TOTP repository, the CLS network provider, the notification
        // manager and the code generator, and it receives the application scope.
        case 23:
          return (T) new PushDeviceRegistrar(
              appComponent.totpRepositoryProvider.get(),
              appComponent.appPreferences.get(),
              appComponent.clsNetProvider.get(),
              appComponent.notificationHelperProvider.get(),
              appComponent.totpGeneratorProvider.get(),
              appComponent.applicationScopeProvider.get());
        // One overrides instance goes to both RemoteConfig and the holder, so both work with the
        // same preferences object.
        case 24: {
          // The debug screen's overrides live in their own preferences file, "local_remote_config_overrides".
          NpPreferences overrides = new NpPreferences(application.getSharedPreferences("local_remote_config_overrides", Context.MODE_PRIVATE));
          return (T) new RemoteConfigHolder(new RemoteConfig(FirebaseRemoteConfig.getInstance(), overrides), overrides);
        }
        case 25:
          // The Wearable data layer: this host has no Play services and no paired watch.
          return (T) new WearableStandIn(application);
        case 26:
          return (T) new AccountSyncer(
              new WearMessageCommunicator(appComponent.wearableProvider.get().getMessageClient(), appComponent.ioDispatcherProvider.get()),
              new ConnectedWearNodesProvider(
                  appComponent.wearableProvider.get().getNodeClient(),
                  appComponent.wearableProvider.get().getCapabilityClient(),
                  appComponent.ioDispatcherProvider.get()),
              appComponent.applicationScopeProvider.get());
        // Returned as Coil's ImageLoaderFactory. BaseApplication gets only a lazy handle to it, so
        // the icon repository is created when that handle is first read.
        case 27:
          // Coil's loader for the issuer icons, cached in the database and fetched from the icon
          // server.
          return (T) new ClientFactory(
              application,
              appComponent.bigIconRepositoryProvider.get(),
              application.getResources());
        // The icon server's base URL is supplied through a lambda over the bigIconUrl preference,
        // so it is read whenever the API factory invokes it rather than once here.
        case 801:
          // The issuer icons, cached in the database; the watches get them with the accounts.
          return (T) new BigIconRepository(
              appComponent.databaseProvider.get().bigIconDao(),
              Clock.systemUTC(),
              new DomainSource(appComponent.totpRepositoryProvider.get()),
              new BigIconNetProvider(new BigIconApiFactory(new OkHttpClient(),
                  () -> appComponent.appPreferences.get().getString("bigIconUrl", "https://bigicon.example/")), appComponent.ioDispatcherProvider.get()),
              appComponent.accountSyncerProvider.get(),
              appComponent.ioDispatcherProvider.get());
        case 40:
          // Applies the screenshots setting (FLAG_SECURE) to the window of every activity created.
          return (T) new ActivityTracker(application, appComponent.appPreferences.get());
        // The task's context and owner are set before execute() so the background load can reach
        // both. The store is returned without waiting for the load.
        case 100: {
          // The legacy PIN key loads from its file on a background task, started here.
          TagKeyStore store = new TagKeyStore();
          store.loadTask = new TagKeyStore.KeyLoadTask();
          store.loadTask.context = (BaseApplication) application;
          store.loadTask.owner = store;
          store.loadTask.execute();
          return (T) store;
        }
        // The tag key store and the MitaLin runner are built first. The biometric migration is
        // wrapped in DoubleCheck.lazy because 104 needs this repository, and an eager get would
        // recurse.
        case 101:
          return (T) new AuthMethodRepository(
              appComponent.appPreferences.get(),
              appComponent.tagKeyStoreProvider.get(),
              new MiscHelpers(),
              new BiometricKeyGenerator(),
              appComponent.mitaLinRunnerProvider.get(),
              DoubleCheck.lazy(appComponent.biometricMigrationProvider),
              new AppContextProvider(application),
              appComponent.ioDispatcherProvider.get());
        case 200:
          return (T) new ReviewManager(appComponent.appPreferences.get());
        // Holds the auth-method repository and the biometric authenticator only as lazies, since
        // both lead back to this runner through 101. It also gets an update checker over Play's
        // AppUpdateManager and a cloud-sync status reader over the preferences and the TOTP
        // repository.
        case 102:
          return (T) new MitaLinRunner(
              DoubleCheck.lazy(appComponent.authMethodRepositoryProvider),
              appComponent.appPreferences.get(),
              appComponent.rootDetectorProvider.get(),
              new AuthenticatorUpToDateChecker(AppUpdateManagerFactory.create(application)),
              DoubleCheck.lazy(appComponent.biometricsProvider),
              new CloudSyncStatusProvider(appComponent.appPreferences.get(), appComponent.totpRepositoryProvider.get()),
              appComponent.defaultDispatcherProvider.get(),
              appComponent.mainDispatcherProvider.get());
        // Its callbacks go through a Handler on the main looper. The migration stays lazy because
        // 104 needs this authenticator.
        case 103:
          return (T) new BiometricAuthenticatorImpl(
              (BaseApplication) application,
              appComponent.authMethodRepositoryProvider.get(),
              new Handler(Looper.getMainLooper()),
              DoubleCheck.lazy(appComponent.biometricMigrationProvider));
        // Needs 101 and 103 eagerly, and each of those holds this migration only lazily, so
        // building it in any order ends without a loop; it also gets the dialog manager.
        case 104:
          return (T) new BiometricMigration(
              appComponent.appPreferences.get(),
              appComponent.authMethodRepositoryProvider.get(),
              appComponent.biometricsProvider.get(),
              appComponent.dialogManagerProvider.get());
        case 105:
          return (T) new PinLockoutManager(appComponent.appPreferences.get(), appComponent.serverTimeProvider.get());
        case 106:
          return (T) new DialogManager();
        // Two separate short time formatters are made, one for the watch notifier and one for the
        // manager. Building the notifier pulls in the watch settings repository (800) and, with
        // it, the auth-method repository.
        case 120: {
          // What the messaging service needs to take in a login push; the watches hear of it
          // through the Wearable data layer.
          OngoingChallengeNotificationForWatchRepository watchNotifier = new OngoingChallengeNotificationForWatchRepository(
              appComponent.companionSettingsRepositoryProvider.get(),
              new WearMessageCommunicator(appComponent.wearableProvider.get().getMessageClient(), appComponent.ioDispatcherProvider.get()),
              new ConnectedWearNodesProvider(appComponent.wearableProvider.get().getNodeClient(),
                  appComponent.wearableProvider.get().getCapabilityClient(), appComponent.ioDispatcherProvider.get()),
              new ChallengeDetailsMapper(new ChallengeTypeMappings(), appComponent.ioDispatcherProvider.get()),
              appComponent.serverTimeProvider.get(),
              DateFormat.getTimeInstance(DateFormat.SHORT),
              new TimeoutCalculator(Clock.systemUTC()),
              appComponent.applicationScopeProvider.get());
          // The request repository and app-state tracker are built only for this manager; the
          // tracker observes ProcessLifecycleOwner, the lifecycle of the whole process.
          return (T) new ChallengeManager(
              application,
              new ChallengeManager.RequestRepository(appComponent.appPreferences.get(), appComponent.applicationScopeProvider.get()),
              new ChallengeManager.AppStateTracker(ProcessLifecycleOwner.get()),
              appComponent.serverTimeProvider.get(),
              DateFormat.getTimeInstance(DateFormat.SHORT),
              appComponent.notificationHelperProvider.get(),
              watchNotifier);
        }
        case 800: {
          // The watch app's settings, kept as a data item of the Wearable data layer.
          WearDataCommunicator communicator = new WearDataCommunicator(
              appComponent.wearableProvider.get().getDataClient(), appComponent.ioDispatcherProvider.get());
          // The PIN length is passed as a method reference bound to this repository, so the
          // factory reads the current length each time it calls it.
          AuthMethodRepository authMethods = appComponent.authMethodRepositoryProvider.get();
          // One communicator serves both the repository and its settings store.
          return (T) new WearCompanionSettingsRepository(communicator, new WearSettingsStore(communicator),
              new ClientScope(appComponent.ioDispatcherProvider.get()),
              new WearCompanionSettingsFactory(authMethods::getPinLength));
        }
        case 121:
          return (T) new AuthHistoryRepository(
              appComponent.databaseProvider.get().authHistoryDao(),
              appComponent.serverTimeProvider.get(),
              appComponent.ioDispatcherProvider.get());
        case 122:
          // One loader for the process: the challenge screen and the pending-request check share
          // the request it holds.
          return (T) new ClsRequestInfoLoader(
              appComponent.clsNetProvider.get(),
              appComponent.totpRepositoryProvider.get(),
              appComponent.appPreferences.get(),
              appComponent.serverTimeProvider.get(),
              appComponent.notificationHelperProvider.get(),
              new MfaAuthAnalytics(appComponent.analyticsProvider.get()));
        case 107:
          return (T) new MessageStore(application);
        case 300:
          return (T) new CodesSectionContent(appComponent.appPreferences.get());
        case 1300:
          return (T) new PromotionManager(appComponent.appPreferences.get());
        case 500:
          // One for the process: the workflow sets the backup's source, the repository reports it.
          return (T) new CloudSyncAnalytics(appComponent.analyticsProvider.get());
        // Backups are read through a BackupableDataProvider over sorted folders and the TOTP
        // repository, and restores go through a new backupableDataRestorer(). Each call of the id
        // lambda yields a fresh random UUID.
        case 501:
          // Each session names its own server; the default serves a session that names none.
          return (T) new CloudSyncRepository(
              appComponent.appPreferences.get(),
              new CloudSyncEncryptor(),
              appComponent.gsonProvider.get(),
              new ApiClient(new OkHttpClient(), appComponent.gsonProvider.get(), "https://cloudsync.example/", appComponent.ioDispatcherProvider.get()),
              appComponent.serverTimeProvider.get(),
              appComponent.cloudSyncAnalyticsProvider.get(),
              appComponent.mitaLinRunnerProvider.get(),
              new BackupableDataProvider(
                  new SortedFoldersUseCase(appComponent.totpRepositoryProvider.get(), appComponent.folderCounterProvider.get(), appComponent.appPreferences.get(), application),
                  appComponent.totpRepositoryProvider.get(),
                  appComponent.ioDispatcherProvider.get()),
              appComponent.backupableDataRestorer(),
              new StringResources(application.getResources()),
              () -> UUID.randomUUID().toString(),
              Build.MODEL);
        // The use case and the checker get separate PwmContentResolverHolder instances. Both work
        // with the one cloud-sync repository, directly and through CloudSyncRepositoryHolder.
        case 502:
          // The session comes from the companion password manager's provider, after its
          // signature check.
          return (T) new CloudSyncSessionChecker(
              new PwmContentResolverHolder(appComponent.ioDispatcherProvider.get()),
              appComponent.cloudSyncAnalyticsProvider.get(),
              appComponent.cloudSyncRepositoryProvider.get(),
              new CloudSyncQuerySessionInfoUseCase(
                  appComponent.pwmContentResolver(),
                  new CloudSyncRepositoryHolder(appComponent.cloudSyncRepositoryProvider.get()),
                  new PwmContentResolverHolder(appComponent.ioDispatcherProvider.get()),
                  new SessionInfoRawFactory(appComponent.gsonProvider.get())));
        // Building the workflow builds the session checker and, through it, the cloud-sync
        // repository; BaseApplication and TotpRepository reach it only lazily. The account-type
        // repository queries the password manager through a fresh resolver and uses
        // NullMockedAccountTypeStore as its store.
        case 503:
          return (T) new CloudSyncBackupWorkflow(
              appComponent.cloudSyncSessionCheckerProvider.get(),
              appComponent.cloudSyncRepositoryProvider.get(),
              appComponent.appPreferences.get(),
              appComponent.notificationHelperProvider.get(),
              appComponent.activityTrackerProvider.get(),
              Build.MODEL,
              appComponent.cloudSyncAnalyticsProvider.get(),
              appComponent.mitaLinRunnerProvider.get(),
              new AccountTypeRepository(
                  new RequestLastPassAccountTypeUseCase(
                      appComponent.pwmContentResolver(),
                      new ContentUris(),
                      new LastPassAccountTypeResponseFromCursorExtractor(new PwmContentResolverHolder(appComponent.ioDispatcherProvider.get()))),
                  new NullMockedAccountTypeStore()),
              appComponent.applicationScopeProvider.get());
        default:
          throw new AssertionError(providerId);
      }
    }
  }

  /**
   * Hands the application providers and lazies rather than instances, so none of these objects is
   * built until it is first read.
   */
  @Override
  public final void injectApplication(NpApplication application) {
    // Logcat's, the file's and Crashlytics' sinks. The file sink reports a failure to create its
    // file through the Crashlytics sink. The default Firebase app (FirebaseInitProvider's on a
    // device, created before this) must exist before the Crashlytics sync is built.
    Provider<CrashlyticsLogger> crashlyticsLogger = DoubleCheck.provider(() -> {
      // Runs inside the scoped provider, so only on the Crashlytics logger's first get.
      FirebaseApp.initializeApp(application);
      return new CrashlyticsLogger(new CrashlyticsAnalyticsSync(application, appPreferences.get()));
    });
    // A Dagger SetFactory of three individual providers and no collection providers. Each get of
    // the set calls all three, so the Logcat and file loggers are new on every get while the
    // Crashlytics logger stays shared.
    application.loggers = SetFactory.<LogSink>builder(3, 0)
        .addProvider(AndroidLogger::new)
        .addProvider(() -> new FileLogger(application, serverTimeProvider.get(), DoubleCheck.lazy(crashlyticsLogger)))
        .addProvider(crashlyticsLogger)
        .build();
    application.processObserver = processObserverProvider;
    application.preferences = DoubleCheck.lazy(appPreferences);
    // A one-element set: the biometric migration is the only Refreshable given to the application.
    application.migrators = SetFactory.<Refreshable>builder(1, 0).addProvider(biometricMigrationProvider).build();
    application.remoteConfigRepository = remoteConfigProvider;
    application.bigIconImageLoaderFactory = DoubleCheck.lazy(bigIconImageLoaderFactoryProvider);
    application.activityTracker = activityTrackerProvider;
    // Lazy, so the cloud-sync graph (workflow, session checker, repository) is built only when the
    // application first reads it.
    application.cloudSyncBackupWorkflow = DoubleCheck.lazy(backupWorkflowProvider);
  }

  @Override
  public final Set<Boolean> getDisableFragmentGetContextFix() {
    // No module disables the fix, so Fragment.getContext() returns null after detach.
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on every call, each over this same component.
    return new ActivityRetainedComponentBuilderImpl(self);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl(self);
  }

  @Override
  public final void injectClearNotificationsReceiver(ClearNotificationsBroadcastReceiver receiver) {
    // Field injection for a receiver the system creates; it gets the process's one
    // PushNotificationManager.
    receiver.notificationManager = notificationHelperProvider.get();
  }

  @Override
  public final void onReviewReceived(ReviewBroadcastReceiver receiver) {
    // Review receivers get the shared review manager and notification manager, and the add-account
    // analytics in the field named segment.
    receiver.reviewManager = reviewManagerProvider.get();
    receiver.pushNotificationManager = notificationHelperProvider.get();
    receiver.segment = analyticsDataProvider.get();
  }
}
