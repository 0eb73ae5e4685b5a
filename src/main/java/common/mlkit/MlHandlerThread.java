/*
 * Lazily starts one background HandlerThread named "MLHandler" and keeps a handler bound to its
 * looper in a lock-guarded singleton. submitCallable is separate from that thread: it runs the
 * callable on BackgroundExecutor and returns the task of the TaskSource that the runner is given.
 */
package common.mlkit;

import android.os.HandlerThread;
import android.os.Looper;

import handlers.TrackingHandler;

import tasks.TaskImpl;
import tasks.TaskSource;

import wear.sync.CallableRunner;

import java.util.concurrent.Callable;

public final class MlHandlerThread {
    public static MlHandlerThread instance;
    public static final Object lock = new Object();
    public final TrackingHandler mainThreadHandler;

    public MlHandlerThread(Looper looper) {
        TrackingHandler handler = new TrackingHandler(looper);
        Looper.getMainLooper();
        this.mainThreadHandler = handler;
    }

    public static MlHandlerThread getInstance() {
        MlHandlerThread mlHandlerThread;
        synchronized (lock) {
            if (instance == null) {
                // Creation happens under the lock, so concurrent first callers share one thread;
                // start runs before getLooper so the looper exists.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new MlHandlerThread(handlerThread.getLooper());
            }
            mlHandlerThread = instance;
        }
        return mlHandlerThread;
    }

    /**
     * The returned task belongs to the TaskSource handed to CallableRunner, so the runner decides
     * how it completes.
     */
    public static TaskImpl submitCallable(Callable callable) {
        TaskSource taskSource = new TaskSource();
        CallableRunner runner = new CallableRunner(callable, taskSource);
        BackgroundExecutor.INSTANCE.execute(runner);
        return taskSource.task;
    }
}
