package app.di;

import com.dranenix.authenticator.notifications.service.NpMessagingService;
import com.dranenix.authenticator.wear.service.WearService;
import com.dranenix.authenticator.wear.service.WearServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the service-level injector methods so that one service component can be cast to each
 * service's injector.
 */
public abstract class ServiceInjector implements ServiceComponent, GeneratedComponent, WearServiceInjector {
  @Override
  public abstract void injectWearService(WearService wearService);

  public abstract void injectMessagingService(NpMessagingService messagingService);
}
