/*
 * Submits a callable to a shared queue and hands back a task for its result. submit requires
 * refCount above zero, and it returns an already cancelled task if the token's task is complete.
 * Otherwise it links a new token and TaskSource, queues the work item with a completion helper,
 * and returns the source's task.
 */
package common.mlkit;

import app.bridge.ExternalAppHelper;

import gmscommon.Checks;

import tasks.TaskImpl;
import tasks.TaskSource;

import taskutil.CancelToken;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskScheduler {
    public final AtomicInteger refCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final TaskQueue taskQueue = new TaskQueue();

    public final TaskImpl submit(Executor executor, Callable callable, CancelToken cancelToken) {
        Checks.checkState(this.refCount.get() > 0);
        // A completed token task counts as cancellation, so nothing is queued and the caller gets
        // a fresh cancelled task.
        if (((TaskImpl) cancelToken.task).isComplete()) {
            TaskImpl canceled = new TaskImpl();
            canceled.cancel();
            return canceled;
        }
        ExternalAppHelper externalAppHelper = new ExternalAppHelper();
        TaskSource taskSource = new TaskSource((CancelToken) externalAppHelper.token);
        ComposeHelperS composeHelperS = new ComposeHelperS(executor, cancelToken, externalAppHelper, taskSource);
        this.taskQueue.enqueue(new BackupImportActions(this, cancelToken, externalAppHelper, callable, taskSource), composeHelperS);
        return taskSource.task;
    }
}
