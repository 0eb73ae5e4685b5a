/*
 * One class serves four callback roles for different owners. Kind selects a branch only in
 * attachCompleter; the other callbacks ignore kind and cast target to the type they need. Postview
 * images are either forwarded with their request or closed when no request remains.
 * attachCompleter either schedules OptionsTask on the state's executor or stores the completer
 * where other code resolves it later.
 */
package app.capture;

import analytics.AnalyticsParams;

import android.os.Bundle;

import app.ui.callbacks.ReviewContext;

import camera.ViewModelClearable;

import camera2.Camera2Pipeline;

import dialog.DialogState;

import events.EventParams;

import futures.Completer;

import imaging.ComposeStateQ;
import imaging.PostviewFrame;

import java.util.concurrent.atomic.AtomicReference;

import logging.AppLogger;

import reader.ComposeHelperX;

import state.ResultListener;

import tasks.ReviewInfo;
import tasks.ReviewListener;

public final class TaskAdapter implements Completer.Resolver, ComposeHelperX.Listener, ReviewListener, ResultListener {

    // Selects which of the callbacks below this instance serves.
    public final int kind;
    /**
     * Its type depends on the callback invoked: ComposeStateQ, Camera2ControlState, an
     * AtomicReference, Camera2Pipeline.Holder, DialogState or ReviewContext.
     */
    public final Object target;

    public TaskAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @SuppressWarnings("unchecked")

    @Override
    public void onPostviewAvailable(ComposeHelperX request) {
        var requestState = (ComposeStateQ) target;
        try {
            androidx.camera.core.d_2 postviewImage = request.acquireLatestImage();
            // A null image means there is nothing to deliver and the call returns quietly.
            if (postviewImage != null) {
                if (requestState.request == null) {
                    ViewModelClearable.logDebug("CaptureNode", "Postview image is closed due to request completed or aborted");
                    // The request was completed or aborted, so the image is closed here; no one
                    // else would close it.
                    postviewImage.close();
                } else {
                    requestState.postviewSink.consumer.accept(new PostviewFrame(requestState.request, postviewImage));
                }
            }
        } catch (IllegalStateException e) {
            // Acquire failures are logged and swallowed so the listener does not throw.
            ViewModelClearable.logError("CaptureNode", "Failed to acquire latest image of postview", e);
        }
    }

    @Override
    public Object attachCompleter(Completer.Handle completer) {
        switch (kind) {
            case 0: {
                var state = (Camera2ControlState) target;
                // The completer is resolved or canceled later by OptionsTask kind 0 and
                // ActionRunner kind 0, not here.
                state.executor.execute(new OptionsTask(state, 0, completer));
                return "addCaptureRequestOptions";
            }
            case 3:
                ((AtomicReference<Completer.Handle<Void>>) target).set(completer);
                return "mReleasedFuture";
            // Every kind other than 0 and 3 lands here and casts target to Camera2Pipeline.Holder.
            default: {
                Camera2Pipeline.Holder holder = (Camera2Pipeline.Holder)target;
                holder.completer = completer;
                return "waitFor3AResult";
            }
        }
    }

    @Override
    public void saveState(Bundle outState) {
        ((DialogState) target).delegate.saveState(outState);
    }

    @Override
    public void onReviewLaunched(ReviewInfo it) {
        AppLogger.logVerbose("tagreview", "google in app review flow launched");
        var rc = (ReviewContext) target;
        // The stored review_count counter is lowered by one each time the review flow launches.
        rc.navigator.counter.update(-1, "review_count");
        AnalyticsParams params = EventParams.of("Launch Type", "In App Review");
        rc.tracker.provider.client().logEvent("MFA Review Shown", params);
    }
}
