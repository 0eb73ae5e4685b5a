/*
 * Collects the service through service(), which returns this builder so calls can be chained, and
 * build() then makes a ServiceComponent from the app component and that service; calling build()
 * before service() passes null.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the component of one service.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  public final AppComponent appComponent;
  public Service service;

  public ServiceComponentBuilderImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final ServiceComponentBuilder service(Service service) {
    this.service = service;
    return this;
  }

  @Override
  public final dagger.hilt.android.components.ServiceComponent build() {
    return new ServiceComponent(appComponent, service);
  }
}
