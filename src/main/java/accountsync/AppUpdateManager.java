/*
 * Starts an update-info request for the app's own package through AppUpdateService and returns a
 * task for the result. With no service client, the task fails at once with InstallException(-9).
 * Otherwise a RequestUpdateInfoTask is posted through the client, and that work later completes
 * the returned task.
 */
package accountsync;

import D5.v_2;

import S4.w_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.install.InstallException;

public final class AppUpdateManager implements TaskSource {

    public final AppUpdateService service;

    public final Context context;

    public AppUpdateManager(AppUpdateService service, Context context) {
        new Handler(Looper.getMainLooper());
        this.service = service;
        this.context = context;
    }

    @Override
    public final w_2 requestUpdateInfo() {
        String packageName = this.context.getPackageName();
        D5.l_2 logger = AppUpdateService.logger;
        AppUpdateService service = this.service;
        v_2 serviceClient = service.serviceClient;
        w_2 task;
        if (serviceClient == null) {
            Object[] args = {-9};
            // The error code is logged only when the PlayCore tag allows ERROR level, but the
            // failed task is returned either way.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", D5.l_2.b(logger.a, "onError(%d)", args));
            }
            task = S4.j_2.d(new InstallException(-9));
        } else {
            logger.a("requestUpdateInfo(%s)", packageName);
            S4.h_2 completionSource = new S4.h_2<>();
            // completionSource is passed twice, as the base source and as the one the task
            // completes on failure.
            RequestUpdateInfoTask requestTask = new RequestUpdateInfoTask(service, completionSource, packageName, completionSource);
            D5.p_2 runnable = new D5.p_2(serviceClient, completionSource, completionSource, requestTask);
            serviceClient.a().post(runnable);
            task = completionSource.a;
        }
        return task;
    }
}
