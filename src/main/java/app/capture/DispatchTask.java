/*
 * Runs one of six deferred actions on target and argument, chosen by kind, with kind 5 and above
 * falling to the font callback. Kind 0 is the same update step as OptionsTask kind 0. TorchTask
 * kind 0 schedules it on the state's executor for clearCaptureRequestOptions. The other kinds
 * forward a result, exception or value to the object that waits for it.
 */
package app.capture;

import android.graphics.Typeface;

import androidx.camera.core.CameraControl;

import async.FutureChain;

import camera.ConfigUpdateTask;

import com.google.firebase.messaging.FirebaseMessaging;

import fonts.FontLoader;

import futures.Completer;

import installation.InstallState;

import queue.Releasable;

import tasks.TaskCompleter;

public final class DispatchTask implements Runnable {

    // Selects which branch of run() this instance executes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                var resultCompleter = (Completer.Handle) this.argument;
                Camera2ControlState state = (Camera2ControlState) this.target;
                // Set first so that, if the control is inactive, ControlActivator sends the update
                // later when it activates.
                state.needsUpdate = true;
                CameraControl.OperationCanceledException exception =
                        new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                Completer.Handle<Void> completer = state.completer;
                if (completer != null) {
                    // The older request is superseded, so its caller sees
                    // OperationCanceledException rather than waiting forever.
                    completer.setException(exception);
                    state.completer = null;
                }
                state.completer = resultCompleter;
                // When inactive, needsUpdate stays true and the new completer waits for activation
                // or the next request.
                if (state.active) {
                    FutureChain.from(Completer.toFuture(new ConfigUpdateTask(state.control))).addListener(new ActionRunner(0, state), state.executor);
                    state.needsUpdate = false;
                }
                break;
            }
            case 1: {
                var completer = (TaskCompleter) this.argument;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.l;
                var client = (FirebaseMessaging) this.target;
                try {
                    // Any Exception from the call goes to the completer instead of escaping run.
                    completer.setResult(client.a());
                } catch (Exception e) {
                    completer.setException(e);
                }
                break;
            }
            case 2: {
                var fm = (androidx.fragment.app.g_2) this.target;
                var callback = (androidx.fragment.app.g_2.b_2) this.argument;
                fm.b.remove(callback);
                fm.c.remove(callback);
                break;
            }
            case 3: {
                var command = (Runnable) this.target;
                var x = (Releasable) this.argument;
                try {
                    // The release in finally runs even when command throws, and the exception
                    // still propagates afterwards.
                    command.run();
                } finally {
                    x.release();
                }
                break;
            }
            case 4: {
                var state = (InstallState) this.target;
                var name = (String) this.argument;
                Boolean value = Boolean.FALSE;
                state.putValue(name, value);
                break;
            }
            default: {
                var facesState = (Typeface) this.argument;
                ((FontLoader.Callback) this.target).onLoaded(facesState);
                break;
            }
        }
    }
}
