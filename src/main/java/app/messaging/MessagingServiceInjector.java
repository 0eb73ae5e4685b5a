/*
 * Members-injection hook that fills the dependencies of an NpMessagingService instance.
 */
package app.messaging;

import com.dranenix.authenticator.notifications.service.NpMessagingService;

public interface MessagingServiceInjector {
	void inject(NpMessagingService service);
}
