package app.di;

import android.app.Service;

import androidx.lifecycle.LifecycleOwner;

import wear.access.WatchAccessManager;
import app.accountdata.AccountRepository;
import app.accountdispatch.AccountsRequestDispatcher;
import app.accountloading.AccountsLoader;
import wear.sync2.AccountsChannelRequestHandler;
import app.analytics.AnalyticsTracker;
import app.analytics.SegmentAnalytics;
import applock.AuthMethodRepository;
import app.auth.PinRepository;
import app.wear.challenge.AuthenticateChallengeRequestHandler;
import app.challenge.ChallengeViewedHandler;
import app.challengeapi.ChallengeApi;
import app.challengedata.ChallengeRepository;
import app.challengemapping.ChallengeMapper;
import app.challengemapping.ChallengeRequestMapper;
import app.challengemapping.ChallengeResponseMapper;
import app.channel.ChannelSender;
import app.companion.CompanionSettingsRepository;
import app.companionsettings.CompanionSettingsReader;
import app.device.DeviceRepository;
import app.eventdispatch.WatchEventDispatcher;
import app.handlers.HandlerFactory;
import app.database.AuthHistoryRepository;
import app.lifecycle.LifecycleScopes;
import app.lockout.LockoutTimer;
import app.lockoutmapping.LockoutStateMapper;
import app.lockoutstate.LockoutStateHandler;
import app.pin.ValidatePinHandler;
import app.pindispatch.PinRequestDispatcher;
import app.pinvalidation.PinValidator;
import app.resources.ResourceProvider;
import app.segment.SegmentReporter;
import app.serialization.AccountSerializer;
import app.serialization.MessageSerializer;
import app.totpcodes.TotpCodeGenerator;
import app.tracking.WatchAppTracker;
import app.watch.WatchRepository;
import app.wearapi.AccountsRequest;
import app.wearapi.PinRequest;
import app.wearapi.WatchEvent;
import app.wearchannel.WearChannelClient;

import com.google.common.collect.ImmutableMap;
import com.dranenix.authenticator.notifications.service.NpMessagingService;
import com.dranenix.authenticator.wear.service.WearService;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Per-service injector. Every provider is wrapped in DoubleCheck, so each object is built once per
 * component and then reused. As a result, all handlers share the one scope from
 * serviceScopeProvider.
 */
public final class ServiceComponent extends ServiceInjector {

  public final AppComponent applicationComponent;
  public final Service service;
  public final Provider<CoroutineScope> serviceScopeProvider;
  public final Provider<WatchRepository> watchRepositoryProvider;
  public final Provider<ChallengeViewedHandler> challengeViewedHandlerProvider;
  public final Provider<WatchEventDispatcher> watchEventDispatcherProvider;
  public final Provider<ValidatePinHandler> validatePinHandlerProvider;
  public final Provider<LockoutStateHandler> lockoutStateHandlerProvider;
  public final Provider<AuthenticateChallengeRequestHandler> authenticateChallengeHandlerProvider;
  public final Provider<PinRequestDispatcher> pinRequestDispatcherProvider;
  public final Provider<AccountsChannelRequestHandler> accountsChannelRequestHandlerProvider;
  public final Provider<AccountsRequestDispatcher> accountsRequestDispatcherProvider;

  public ServiceComponent(
      AppComponent applicationComponent, Service service) {
    this.applicationComponent = applicationComponent;
    this.service = service;
    // Ids follow the switch cases in get(), not field order. Providers read the sibling fields
    // only inside get(), so no get() may run before this constructor finishes, or it can see a
    // null field.
    this.serviceScopeProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 2));
    this.watchRepositoryProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 1));
    this.challengeViewedHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 3));
    this.watchEventDispatcherProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 0));
    this.validatePinHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 5));
    this.lockoutStateHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 6));
    this.authenticateChallengeHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 7));
    this.pinRequestDispatcherProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 4));
    this.accountsChannelRequestHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 9));
    this.accountsRequestDispatcherProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 8));
  }

  @Override
  public final void injectWearService(WearService wearService) {
    // Each dispatcher is built on first fetch. Its map holds the cached handler providers, not
    // handler instances.
    wearService.watchHandler = watchEventDispatcherProvider.get();
    wearService.pinHandler = pinRequestDispatcherProvider.get();
    wearService.accountsHandler = accountsRequestDispatcherProvider.get();
  }

  @Override
  public final void injectMessagingService(NpMessagingService messagingService) {
    // Uses only app-level state; no service-scoped object is created here.
    messagingService.challengeManager = applicationComponent.notificationChannelProvider.get();
  }

  public static final class ServiceProvider<T> implements Provider<T> {
    public final AppComponent applicationComponent;

    public final ServiceComponent serviceComponent;

    public final int id;

    public ServiceProvider(
       AppComponent applicationComponent,
       ServiceComponent serviceComponent,
       int id) {
      this.applicationComponent = applicationComponent;
      this.serviceComponent = serviceComponent;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      switch (id) {
        case 0:
          {
            // WATCH_APP_STARTED is served by the cached WatchRepository itself.
            ImmutableMap<WatchEvent, javax.inject.Provider> handlers = ImmutableMap.of(
                WatchEvent.WATCH_APP_STARTED, serviceComponent.watchRepositoryProvider,
                WatchEvent.CHALLENGE_VIEWED, serviceComponent.challengeViewedHandlerProvider);
            // Wrap every handler provider before handing the map to the dispatcher.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(handlers.size()));
            // Insertion order from the ImmutableMap carries over to the LinkedHashMap. Each key
            // keeps its own provider inside a HandlerFactory.
            for (Map.Entry<WatchEvent, javax.inject.Provider> entry : handlers.entrySet()) {
              map.put(entry.getKey(), new HandlerFactory(0, entry.getValue()));
            }
            return (T) new WatchEventDispatcher(map);
          }

        case 1:
          {
            WatchAccessManager watchAccessManager = applicationComponent.watchAccessManagerProvider.get();
            AnalyticsTracker analytics = serviceComponent.applicationComponent.analyticsDataProvider.get();
            WatchAppTracker tracker = new WatchAppTracker(analytics);
            CoroutineScope scope = serviceComponent.serviceScopeProvider.get();
            return (T) new WatchRepository(watchAccessManager, tracker, scope);
          }

        case 2:
          {
            // Cached by DoubleCheck, so this LifecycleOwner check runs once, when the first
            // handler needing a scope is built.
            Service service = serviceComponent.service;
            // The scope is taken from the service's lifecycle.
            if (!(service instanceof LifecycleOwner)) {
              throw new IllegalArgumentException("Failed requirement.");
            }
            return (T) LifecycleScopes.lifecycleScope((LifecycleOwner) service);
          }

        case 3:
          {
            SegmentAnalytics segment = serviceComponent.applicationComponent.segmentTrackingProvider.get();
            SegmentReporter reporter = new SegmentReporter(0);
            // segment is assigned right after construction, before the reporter is handed to the
            // handler.
            reporter.segment = segment;
            MessageSerializer serializer = new MessageSerializer();
            return (T) new ChallengeViewedHandler(reporter, serializer);
          }

        case 4:
          {
            ImmutableMap<PinRequest, javax.inject.Provider> handlers = ImmutableMap.of(
                PinRequest.VALIDATE_PIN, serviceComponent.validatePinHandlerProvider,
                PinRequest.GET_LOCKOUT_STATE, serviceComponent.lockoutStateHandlerProvider,
                PinRequest.AUTHENTICATE_CHALLENGE, serviceComponent.authenticateChallengeHandlerProvider);
            // mapCapacity sizes the map to avoid a resize. Three entries give capacity 5 (3 / 0.75
            // + 1); two entries give 3.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(handlers.size()));
            for (Map.Entry<PinRequest, javax.inject.Provider> entry : handlers.entrySet()) {
              map.put(entry.getKey(), new HandlerFactory(0, entry.getValue()));
            }
            return (T) new PinRequestDispatcher(map);
          }

        case 5:
          {
            AuthMethodRepository authMethodRepository = (AuthMethodRepository) applicationComponent.syncRepositoryDelegate.get();
            PinRepository pinRepository = applicationComponent.pinRepository();
            CoroutineDispatcher ioDispatcher = applicationComponent.ioDispatcherProvider.get();
            PinValidator pinValidator = new PinValidator(ioDispatcher);
            CoroutineDispatcher lockoutDispatcher = applicationComponent.ioDispatcherProvider.get();
            LockoutTimer lockoutTimer = new LockoutTimer(0, lockoutDispatcher);
            CoroutineScope scope = serviceComponent.serviceScopeProvider.get();
            return (T) new ValidatePinHandler(authMethodRepository, pinRepository, pinValidator, lockoutTimer, scope);
          }

        case 6:
          {
            PinRepository pinRepository = applicationComponent.pinRepository();
            LockoutStateMapper mapper = new LockoutStateMapper(0);
            return (T) new LockoutStateHandler(pinRepository, mapper);
          }

        case 7:
          {
            ChallengeRepository challengeRepository = applicationComponent.challengeRepository();
            new ChallengeMapper();
            ChallengeRequestMapper requestMapper = new ChallengeRequestMapper();
            ChallengeResponseMapper responseMapper = new ChallengeResponseMapper();
            ChallengeApi challengeApi = applicationComponent.challengeApiProvider.get();
            DeviceRepository deviceRepository = applicationComponent.deviceRepositoryProvider.get();
            AuthHistoryRepository authHistoryRepository = applicationComponent.authHistoryRepositoryProvider.get();
            SegmentAnalytics segment = applicationComponent.segmentTrackingProvider.get();
            CoroutineScope scope = serviceComponent.serviceScopeProvider.get();
            return (T) new AuthenticateChallengeRequestHandler(challengeRepository, requestMapper, responseMapper, challengeApi, deviceRepository, authHistoryRepository, segment, scope);
          }

        case 8:
          {
            // Only GET_ACCOUNTS has an entry; no other AccountsRequest value is routed through
            // this map.
            ImmutableMap<AccountsRequest, javax.inject.Provider> handlers = ImmutableMap.of(
                AccountsRequest.GET_ACCOUNTS, serviceComponent.accountsChannelRequestHandlerProvider);
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(handlers.size()));
            for (Map.Entry<AccountsRequest, javax.inject.Provider> entry : handlers.entrySet()) {
              map.put(entry.getKey(), new HandlerFactory(0, entry.getValue()));
            }
            return (T) new AccountsRequestDispatcher(map);
          }

        case 9:
          {
            WearChannelClient channelClient = applicationComponent.channelClientProvider.get();
            CoroutineDispatcher ioDispatcher = applicationComponent.ioDispatcherProvider.get();
            ChannelSender channelSender = new ChannelSender(channelClient, ioDispatcher);
            CompanionSettingsRepository companionSettingsRepository = serviceComponent.applicationComponent.companionSettingsRepositoryProvider.get();
            CompanionSettingsReader settingsReader = new CompanionSettingsReader();
            // settingsRepository is assigned after construction, before the reader is passed to
            // the handler.
            settingsReader.settingsRepository = companionSettingsRepository;
            CoroutineDispatcher loaderDispatcher = applicationComponent.ioDispatcherProvider.get();
            AccountsLoader accountsLoader = new AccountsLoader(loaderDispatcher);
            AccountRepository accountRepository = applicationComponent.accountRepository();
            TotpCodeGenerator totpCodeGenerator = applicationComponent.totpCodeGeneratorProvider.get();
            AccountSerializer accountSerializer = new AccountSerializer();
            BaseApplication application = (BaseApplication) serviceComponent.applicationComponent.applicationModule.application;
            ResourceProvider resourceProvider = new ResourceProvider(application);
            MessageSerializer messageSerializer = new MessageSerializer();
            CoroutineDispatcher handlerDispatcher = applicationComponent.ioDispatcherProvider.get();
            // This is the same cached scope the other handlers hold, so they all share its
            // lifetime.
            CoroutineScope scope = serviceComponent.serviceScopeProvider.get();
            return (T) new AccountsChannelRequestHandler(channelSender, settingsReader, accountsLoader, accountRepository, totpCodeGenerator, accountSerializer, resourceProvider, messageSerializer, handlerDispatcher, scope);
          }

        // Any id outside 0 to 9 fails here on the first get().
        default: throw new AssertionError(id);
      }
    }
  }
}
