/*
 * Binder callback registered under the app-update callback descriptor that keeps the service in
 * two fields, a logger tagged OnRequestInstallCallback, and the completion source.
 */
package accountsync;

public final class InstallCallback extends D5.i {

    public final AppUpdateService updateService;

    public final AppUpdateService service;

    public final D5.l_2 logger;

    public final S4.h_2 completionSource;

    public InstallCallback(AppUpdateService service, S4.h_2 completionSource, String packageName) {
        this.updateService = service;
        attachInterface(this, "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
        this.service = service;
        this.logger = new D5.l_2("OnRequestInstallCallback");
        this.completionSource = completionSource;
    }
}
