/*
 * Switches a Camera2ControlState between active and inactive. Activating sends an update that was
 * requested while the state was inactive. Deactivating fails the pending completer with
 * OperationCanceledException.
 */
package app.capture;

import androidx.camera.core.CameraControl;

import async.FutureChain;

import camera.ConfigUpdateTask;

import futures.Completer;

public final class ControlActivator implements Runnable {

    public final Camera2ControlState control;
    public final boolean activate;

    public ControlActivator(Camera2ControlState control, boolean activate) {
        this.control = control;
        this.activate = activate;
    }

    @Override
    public final void run() {
        Camera2ControlState state = control;
        boolean targetActive = activate;
        // Setting the value it already has is a no-op, so repeated calls neither resend an update
        // nor cancel the completer.
        if (state.active != targetActive) {
            state.active = targetActive;
            if (targetActive) {
                if (state.needsUpdate) {
                    FutureChain.from(Completer.toFuture(new ConfigUpdateTask(state.control))).addListener(new ActionRunner(0, state), state.executor);
                    // The flag is cleared only after the update is scheduled; ActionRunner kind 0
                    // resolves the completer when the update finishes.
                    state.needsUpdate = false;
                }
            } else {
                CameraControl.OperationCanceledException exception = new CameraControl.OperationCanceledException("The camera control has became inactive.");
                Completer.Handle<Void> completer = state.completer;
                if (completer != null) {
                    completer.setException(exception);
                    state.completer = null;
                }
            }
        }
    }
}
