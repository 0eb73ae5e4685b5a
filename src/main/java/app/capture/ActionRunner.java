/*
 * Runs one of six deferred actions on target, chosen by kind; each branch casts target to the type
 * it needs, and any kind other than 0 to 4, negatives included, falls to the StateRefresher
 * branch. Kind 0 finishes a Camera2ControlState update: ControlActivator, DispatchTask and
 * OptionsTask attach it as the listener of the ConfigUpdateTask future, so it resolves the
 * completer waiting for that update. A target of the wrong type fails with ClassCastException only
 * when run is called.
 */
package app.capture;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import async.FutureChain;

import camera.ViewModelClearable;

import camera2.SessionEntry;

import config.remote.ActivityComponent;

import futures.Completer;

import hosting.FragmentHost;

import imaging.PreviewState;
import imaging.ReviewInjectorHelper;

import java.util.LinkedHashSet;
import java.util.Objects;

import recording.Recorder;
import recording.RecorderState;
import recording.RecordingHolder;

import refresh.StateRefresher;

public final class ActionRunner implements Runnable {

    // Selects which branch of run() this instance executes.
    public final int kind;
    /**
     * Its type depends on kind: Camera2ControlState, PreviewState, Fragment, RecordingHolder, a
     * LinkedHashSet of SessionEntry, or StateRefresher.
     */
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Camera2ControlState state = (Camera2ControlState) this.target;
                Completer.Handle<Void> completer = state.completer;
                // The completer is null when a newer request or a deactivation has already failed
                // it; clearing it after set means it is resolved only once.
                if (completer != null) {
                    completer.set(null);
                    state.completer = null;
                }
                break;
            }
            case 1: {
                ReviewInjectorHelper holder = ((PreviewState) this.target).holder.helper;
                if (holder != null) {
                    holder.pipeline.complete();
                }
                break;
            }
            case 2: {
                Fragment fragment = (Fragment) this.target;
                FragmentHost fragmentHost = fragment.i0;
                Bundle bundle = fragment.v;
                fragmentHost.stateRegistry.restore(bundle);
                // The Bundle is cleared after restore so that running this again does not restore
                // the same state twice.
                fragment.v = null;
                break;
            }
            case 3: {
                Recorder.Session session = ((RecordingHolder) this.target).session;
                // A finished session is left alone; otherwise the controller is reset, and the
                // listener runs on the recorder's executor once the controller's future is done.
                if (!session.finished) {
                    ViewModelClearable.isLevelEnabled(3, "Recorder");
                    Recorder recorder = session.this$0;
                    Objects.toString(recorder.state);
                    ViewModelClearable.isLevelEnabled(3, "Recorder");
                    RecorderState recorderState = recorder.controller;
                    recorderState.reset();
                    FutureChain.from(recorderState.future).addListener(new ActivityComponent(session, session.recording, session.listener, 2), recorder.executor);
                }
                break;
            }
            case 4: {
                // Owners are notified in insertion order, and an empty set does nothing.
                for (SessionEntry s : (LinkedHashSet<SessionEntry>) this.target) {
                    s.owner().onFinished(s);
                }
                break;
            }
            default: {
                StateRefresher state = (StateRefresher) target;
                state.refresh(true);
                break;
            }
        }
    }
}
