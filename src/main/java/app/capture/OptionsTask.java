/*
 * Runs one of five deferred actions on target and argument, chosen by kind; every kind other than
 * 0 to 3 runs the result-check branch. Kind 0 replaces the pending completer of a
 * Camera2ControlState, failing the old one, and sends the update now or marks it for activation.
 * TaskAdapter kind 0 schedules it for addCaptureRequestOptions. Kinds 1 to 3 forward a value to an
 * observer, a listener or a completer, and the last branch prunes the pending result checks with a
 * capture result.
 */
package app.capture;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.CameraControl;

import async.FutureChain;

import camera.ConfigUpdateTask;
import camera.PreviewUpdate;

import camera2.CameraControlSession;

import execution.CallableJob$Runner;

import futures.Completer;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;

import preview.ComposeHelperP$Callback;

import reader.CaptureSessionState;

import updates.StateUpdate;

public final class OptionsTask implements Runnable {

    // Selects which branch of run() this instance executes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public OptionsTask(Object target, int kind, Object argument) {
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
                // Marking first lets ControlActivator send the update if the control is inactive
                // now.
                state.needsUpdate = true;
                CameraControl.OperationCanceledException exception =
                        new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options.");
                Completer.Handle<Void> completer = state.completer;
                if (completer != null) {
                    completer.setException(exception);
                    state.completer = null;
                }
                // The new completer is resolved by ActionRunner kind 0 when the ConfigUpdateTask
                // future completes.
                state.completer = resultCompleter;
                if (state.active) {
                    FutureChain.from(Completer.toFuture(new ConfigUpdateTask(state.control))).addListener(new ActionRunner(0, state), state.executor);
                    state.needsUpdate = false;
                }
                break;
            }
            case 1: {
                var entry = (Map.Entry<CaptureSessionState.Observer, Object>) this.target;
                var x = (StateUpdate) this.argument;
                // Only the observer key is used; the entry's value is ignored.
                entry.getKey().onStateUpdate(x);
                break;
            }
            case 2: {
                var resolver = (ComposeHelperP$Callback) this.target;
                var x = (PreviewUpdate) this.argument;
                resolver.this$0.updateListener.accept(x);
                break;
            }
            case 3: {
                var callable = (Callable<?>) this.target;
                var completer = ((CallableJob$Runner) this.argument).this$0;
                try {
                    // Checked and runtime exceptions from call go to the completer; an Error is
                    // not caught and escapes run.
                    completer.set(callable.call());
                } catch (Exception e) {
                    completer.setException(e);
                }
                break;
            }
            default: {
                CameraControlSession.Pending pending = (CameraControlSession.Pending) this.target;
                var result = (TotalCaptureResult) this.argument;
                // Matches are gathered first because removing from checks during the for-each
                // would throw ConcurrentModificationException. For example, with checks A, B and C
                // where A and C match the result, only B remains afterwards.
                HashSet<CameraControlSession.ResultCheck> canceled = new HashSet<>();
                HashSet<CameraControlSession.ResultCheck> checks = pending.checks;
                for (CameraControlSession.ResultCheck check : checks) {
                    if (check.matches(result)) {
                        canceled.add(check);
                    }
                }
                // When nothing matches, the set is left unchanged.
                if (!canceled.isEmpty()) {
                    checks.removeAll(canceled);
                }
                break;
            }
        }
    }
}
