/*
 * Wires the objects that services need: the wear service's three dispatchers and the messaging
 * service's challenge manager. Each internal provider is a ServiceProvider wrapped in DoubleCheck,
 * so each id builds at most once per component and later get() calls return that same object.
 * Dispatchers receive maps from request or event keys to handler providers, so building a
 * dispatcher does not build its handlers. Handlers that take a coroutine scope share the single
 * scope that id 2 takes from the service.
 */
package app.di;

import android.app.Service;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import app.accountdispatch.AccountsRequestDispatcher;
import app.eventdispatch.WatchEventDispatcher;
import app.pindispatch.PinRequestDispatcher;
import app.wearapi.AccountsRequest;
import app.wearapi.PinRequest;
import app.wearapi.WatchEvent;
import app.analytics.MfaAuthAnalytics;
import app.folders.SortedFoldersUseCase;
import app.netutil.AccountKeyStore;
import app.coroutines.AppDispatchers;
import app.lockoutstate.LockoutStateHandler;
import app.watch.WatchRepository;
import app.wear.challenge.AuthenticateChallengeRequestHandler;
import app.wear.challenge.ChallengeViewedTrackingHandler;
import app.wear.data.PayloadMapper;
import app.wear.factory.WearCompanionSettingsFactory;
import app.wear.pin.PinValidateRequestHandler;

import com.google.common.collect.ImmutableMap;
import com.dranenix.authenticator.notifications.service.NpMessagingService;
import com.dranenix.authenticator.wear.service.WearService;

import wear.account.mapping.GetAccountsResponseMapper;
import wear.sync2.AccountsChannelRequestHandler;
import wear.sync2.IconCache;
import wear.sync2.ResponseEncryptor;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ServiceComponent extends ServiceInjector {

  public final AppComponent applicationComponent;
  /**
   * This must be a LifecycleOwner by the time the scope is first needed; see case 2.
   */
  public final Service service;
  public final Provider<CoroutineScope> serviceScopeProvider;
  public final Provider<WatchEventDispatcher> watchEventDispatcherProvider;
  public final Provider<WatchRepository> watchRepositoryProvider;
  public final Provider<PinRequestDispatcher> pinRequestDispatcherProvider;
  public final Provider<ChallengeViewedTrackingHandler> challengeViewedHandlerProvider;
  public final Provider<PinValidateRequestHandler> validatePinHandlerProvider;
  public final Provider<LockoutStateHandler> lockoutStateHandlerProvider;
  public final Provider<AuthenticateChallengeRequestHandler> authenticateChallengeHandlerProvider;
  public final Provider<AccountsChannelRequestHandler> accountsChannelRequestHandlerProvider;
  public final Provider<AccountsRequestDispatcher> accountsRequestDispatcherProvider;

  public ServiceComponent(
      AppComponent applicationComponent, Service service) {
    this.applicationComponent = applicationComponent;
    this.service = service;
    // DoubleCheck keeps the first result. Assignment order does not matter, because
    // ServiceProvider reads sibling fields only inside get(), after the constructor returns. For
    // example, id 0 uses watchRepositoryProvider, which is assigned later.
    this.serviceScopeProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 2));
    this.watchEventDispatcherProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 0));
    this.pinRequestDispatcherProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 4));
    this.challengeViewedHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 3));
    this.validatePinHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 5));
    this.lockoutStateHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 6));
    this.authenticateChallengeHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 7));
    this.accountsChannelRequestHandlerProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 9));
    this.watchRepositoryProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 1));
    this.accountsRequestDispatcherProvider = DoubleCheck.provider(new ServiceProvider<>(applicationComponent, this, 8));
  }

  @Override
  public final void injectWearService(WearService wearService) {
    // Each get() builds a dispatcher at most once; the handler providers it holds are not called
    // here.
    wearService.watchHandler = watchEventDispatcherProvider.get();
    wearService.pinHandler = pinRequestDispatcherProvider.get();
    wearService.accountsHandler = accountsRequestDispatcherProvider.get();
  }

  @Override
  public final void injectMessagingService(NpMessagingService messagingService) {
    // The challenge manager comes straight from the application component, with no service-level
    // provider.
    messagingService.challengeManager = applicationComponent.challengeManagerProvider.get();
  }

  /**
   * One class serves all ten ids through a switch. Caching happens in the DoubleCheck wrappers,
   * not here.
   */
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
            // With two handlers, mapCapacity gives 3, so both entries fit without a resize.
            ImmutableMap<WatchEvent, javax.inject.Provider> handlers = ImmutableMap.of(
                WatchEvent.WATCH_APP_STARTED, serviceComponent.watchRepositoryProvider,
                WatchEvent.CHALLENGE_VIEWED, serviceComponent.challengeViewedHandlerProvider);
            // Copy every handler provider into the map handed to the dispatcher.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(handlers.size()));
            // Insertion order from the ImmutableMap carries over to the LinkedHashMap. Each key
            // keeps its own provider.
            for (Map.Entry<WatchEvent, javax.inject.Provider> entry : handlers.entrySet()) {
              map.put(entry.getKey(), entry.getValue());
            }
            // The dispatcher gets providers, so WatchRepository and the tracking handler are built
            // only when something calls get() on them.
            return (T) new WatchEventDispatcher(map);
          }

        case 1:
          return (T) new WatchRepository(
              applicationComponent.companionSettingsRepositoryProvider.get(),
              new WearCompanionSettingsFactory(applicationComponent.authMethodRepositoryProvider.get()::getPinLength),
              serviceComponent.serviceScopeProvider.get());

        case 2:
          {
            Service service = serviceComponent.service;
            // The scope is taken from the service's lifecycle.
            if (!(service instanceof LifecycleOwner)) {
              // A service that is not a LifecycleOwner fails the first time any scope-needing
              // handler is built, not when the component is created.
              throw new IllegalArgumentException("Failed requirement.");
            }
            // lifecycleScope is cancelled when the lifecycle is destroyed. Every handler that
            // takes this scope gets the same one through the cached provider.
            return (T) LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) service);
          }

        case 3:
          // This handler gets its own MfaAuthAnalytics; case 7 makes a separate one.
          return (T) new ChallengeViewedTrackingHandler(
              new MfaAuthAnalytics(serviceComponent.applicationComponent.analyticsProvider.get()));

        case 4:
          {
            // Three PIN request kinds map to three handler providers. Building this dispatcher
            // leaves all three handlers unbuilt.
            ImmutableMap<PinRequest, javax.inject.Provider> handlers = ImmutableMap.of(
                PinRequest.VALIDATE_PIN, serviceComponent.validatePinHandlerProvider,
                PinRequest.GET_LOCKOUT_STATE, serviceComponent.lockoutStateHandlerProvider,
                PinRequest.AUTHENTICATE_CHALLENGE, serviceComponent.authenticateChallengeHandlerProvider);
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(handlers.size()));
            for (Map.Entry<PinRequest, javax.inject.Provider> entry : handlers.entrySet()) {
              map.put(entry.getKey(), entry.getValue());
            }
            return (T) new PinRequestDispatcher(map);
          }

        case 5:
          {
            // One IO dispatcher is fetched and shared by AppDispatchers and PayloadMapper.
            CoroutineDispatcher ioDispatcher = applicationComponent.ioDispatcherProvider.get();
            return (T) new PinValidateRequestHandler(
                applicationComponent.authMethodRepositoryProvider.get(),
                applicationComponent.pinLockoutManagerProvider.get(),
                new AppDispatchers(ioDispatcher),
                new PayloadMapper(ioDispatcher),
                serviceComponent.serviceScopeProvider.get());
          }

        case 6:
          return (T) new LockoutStateHandler(
              applicationComponent.pinLockoutManagerProvider.get(),
              serviceComponent.serviceScopeProvider.get());

        case 7:
          // Every dependency is read once, since DoubleCheck keeps the handler built here.
          return (T) new AuthenticateChallengeRequestHandler(
              applicationComponent.pushDeviceRegistrarProvider.get(),
              applicationComponent.authHistoryRepositoryProvider.get(),
              applicationComponent.notificationHelperProvider.get(),
              applicationComponent.clsRequestInfoLoaderProvider.get(),
              new MfaAuthAnalytics(applicationComponent.analyticsProvider.get()),
              serviceComponent.serviceScopeProvider.get());

        case 8:
          {
            // Only GET_ACCOUNTS is mapped; with one entry, mapCapacity gives 2.
            ImmutableMap<AccountsRequest, javax.inject.Provider> handlers = ImmutableMap.of(
                AccountsRequest.GET_ACCOUNTS, serviceComponent.accountsChannelRequestHandlerProvider);
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(handlers.size()));
            for (Map.Entry<AccountsRequest, javax.inject.Provider> entry : handlers.entrySet()) {
              map.put(entry.getKey(), entry.getValue());
            }
            return (T) new AccountsRequestDispatcher(map);
          }

        case 9:
          {
            // As in case 5, one IO dispatcher fetch feeds the encryptor, the mapper and the
            // handler itself.
            CoroutineDispatcher ioDispatcher = applicationComponent.ioDispatcherProvider.get();
            return (T) new AccountsChannelRequestHandler(
                new ResponseEncryptor(applicationComponent.wearableProvider.get().getChannelClient(), ioDispatcher),
                new AccountKeyStore(applicationComponent.companionSettingsRepositoryProvider.get()),
                new GetAccountsResponseMapper(ioDispatcher),
                new SortedFoldersUseCase(applicationComponent.totpRepositoryProvider.get(), applicationComponent.folderCounterProvider.get(),
                    applicationComponent.appPreferences.get(), applicationComponent.application()),
                applicationComponent.bigIconRepositoryProvider.get(),
                new IconCache(),
                ioDispatcher,
                serviceComponent.serviceScopeProvider.get());
          }

        // Ids outside 0 to 9 throw an AssertionError carrying the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
