/*
 * Registry contract: addListener pairs a listener with an executor, and removeListener takes a
 * Registration handle.
 */
package app.listeners;

import registration.Registration;

import java.util.concurrent.Executor;

public interface ListenerRegistry {
	void addListener(Executor executor, Listener listener);

	void removeListener(Registration registration);
}
