/*
 * Work that AppUpdateManager posts. When run through a(), it calls G on the service client's m
 * with the service's package name, a request bundle for the target package and a new
 * InstallCallback. A RemoteException is logged when ERROR is enabled for PlayCore, and it fails
 * the completion source with a wrapping RuntimeException, so the caller's task still ends.
 */
package accountsync;

import android.os.RemoteException;
import android.util.Log;

public final class RequestUpdateInfoTask extends D5.m_2 {

    public final AppUpdateService service;

    public final String packageName;

    public final S4.h_2 completionSource;

    public RequestUpdateInfoTask(AppUpdateService service, S4.h_2 source, String packageName, S4.h_2 completionSource) {
        super(source);
        this.service = service;
        this.packageName = packageName;
        this.completionSource = completionSource;
    }

    @Override
    public final void a() {
        S4.h_2 completionSource = this.completionSource;
        AppUpdateService service = this.service;
        String packageName = this.packageName;
        try {
            service.serviceClient.m.G(service.packageName, AppUpdateService.buildRequestBundle(service, packageName), new InstallCallback(service, completionSource, packageName));
        } catch (RemoteException e) {
            D5.l_2 logger = AppUpdateService.logger;
            Object[] args = {packageName};
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", D5.l_2.b(logger.a, "requestUpdateInfo(%s)", args), e);
            }
            completionSource.c(new RuntimeException(e));
        }
    }
}
