/*
 * Bridges a Completer to asynchronous work: attachCompleter starts the work and hands it the
 * completer, which that work resolves later, and returns a label or Unit right away. Kind 1 starts
 * focus and metering on the controller's executor. Every other kind validates an Intent and starts
 * it as a remote activity, either by broadcast on a watch or by a node query on other devices.
 * Validation happens before anything is sent, so a rejected intent reaches no device.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.wear.remote.interactions.RemoteActivityHelper;

import callbacks.ExecutionListener;
import callbacks.FailureListener;

import camera.FocusMeteringParams;

import camera2.CameraFocusController;
import camera2.FocusMeteringTask;

import futures.Completer;

import java.util.Set;
import java.util.concurrent.Executor;

import results.Unit;

import tasks.ReviewTask;

import wear.RemoteLaunch;

import wearable.WearClient;

public final class ResolverTask implements Completer.Resolver {

    // Selects which branch of attachCompleter() this instance runs.
    public final int kind;
    public final Object target;
    public final Object argument;

    public ResolverTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public Object attachCompleter(Completer.Handle completer) {
        switch (kind) {
            case 1: {
                var control = (CameraFocusController) target;
                // FocusMeteringTask receives the completer and resolves it from the controller's
                // executor; this method only schedules it.
                control.executor.execute(new FocusMeteringTask(control, completer, (FocusMeteringParams) argument));
                return "startFocusAndMetering";
            }
            default: {
                Intent targetIntent = (Intent) target;
                RemoteActivityHelper helper = (RemoteActivityHelper) argument;
                // Checks run in this order: action, then data, then category; the first failure
                // throws IllegalArgumentException out of attachCompleter.
                if (!Intent.ACTION_VIEW.equals(targetIntent.getAction())) {
                    throw new IllegalArgumentException("Only android.intent.action.VIEW action is currently supported for starting a remote activity");
                }
                if (targetIntent.getData() == null) {
                    throw new IllegalArgumentException("Data Uri is required when starting a remote activity");
                }
                Set<String> categories = targetIntent.getCategories();
                // getCategories returns null when the intent has no categories, so an ACTION_VIEW
                // intent with data but no categories is rejected here as well.
                if (categories == null || !categories.contains(Intent.CATEGORY_BROWSABLE)) {
                    throw new IllegalArgumentException("The category android.intent.category.BROWSABLE must be present on the intent");
                }
                WearClient client = helper.c;
                RemoteLaunch callback = new RemoteLaunch(helper, completer);
                Context context = helper.a;
                // On a device with the watch feature, the broadcast takes the completer through
                // RemoteActivityHelper.a_2, and the node query is skipped.
                if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                    context.sendBroadcast(RemoteActivityHelper.a(
                            targetIntent,
                            new RemoteActivityHelper.a_2(
                                    completer,
                                    1
                            ),
                            null,
                            "com.google.android.wearable.app"));
                } else {
                    // On other devices the node query is asynchronous; its success and failure
                    // listeners run on the Executor taken from the helper and carry the
                    // RemoteLaunch callback built above.
                    ReviewTask task = client.queryNodes();
                    ExecutionListener listener = new ExecutionListener(new androidx.wear.remote.interactions.b_2(
                            callback,
                            completer,
                            client,
                            helper,
                            targetIntent));
                    Executor executor = helper.b;
                    task.addSuccessListener(executor, listener);
                    FailureListener failureListener = new FailureListener(callback);
                    task.addFailureListener(executor, failureListener);
                }
                // Unit is returned at once; the result arrives later through the completer.
                return Unit.INSTANCE;
            }
        }
    }
}
