/*
 * Runs each submitted task by posting it to the authenticator's Handler. Tasks run later on that
 * handler's thread, not on the caller's thread.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final BiometricAuthenticatorImpl host;

    public HandlerExecutor(BiometricAuthenticatorImpl biometricAuthenticatorImpl) {
        this.host = biometricAuthenticatorImpl;
    }

    @Override
    public final void execute(Runnable runnable) {
        // The handler is fetched on every call, so tasks go to whichever handler the host returns
        // at that moment.
        this.host.getHandler().post(runnable);
    }
}
