/*
 * Base for the Firebase messaging service. It lazily builds one ServiceComponentManager, using
 * double-checked locking on a volatile field and a private lock, and uses its component to inject
 * the concrete NpMessagingService. Injection runs in onCreate before super.onCreate, and the
 * injected flag keeps it to once per instance.
 */
package app.messaging;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceInjector;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.dranenix.authenticator.notifications.service.NpMessagingService;

public abstract class InjectingMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
	public volatile ServiceComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			Object object = this.componentLock;
			synchronized (object) {
				if (this.componentManager == null) {
					this.componentManager = new ServiceComponentManager(this);
				}
			}
		}

		return this.componentManager.generatedComponent();
	}

	@Override
	public final void onCreate() {
		if (!this.injected) {
			this.injected = true;
			((ServiceInjector) generatedComponent()).injectMessagingService((NpMessagingService) this);
		}
		super.onCreate();
	}
}
