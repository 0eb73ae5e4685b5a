/*
 * Combines three unrelated callbacks, a zoom mapping and a session re-apply in one class, selected
 * by which method is called and, for attachCompleter, by kind. Kind 0 schedules DispatchTask on a
 * Camera2ControlState executor to clear capture request options. Every other kind enables the
 * internal torch for 3A updates when the quirk calls for it and then completes at once.
 * convertResult builds its result from the builder held in target.
 */
package app.capture;

import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;

import callbacks.ScaleRange;
import callbacks.ZoomFunction;

import camera.ViewModelClearable;

import camera2.Camera2Pipeline;
import camera2.CameraControlSession;
import camera2.CaptureSession;

import futures.Completer;

import math.NumberUtils;

import tasks.ReviewInfo;
import tasks.TaskConverter;
import tasks.TaskResults;

public final class TorchTask implements Completer.Resolver, TaskConverter, ZoomFunction {

    // Selects which of the callbacks below this instance serves.
    public final int kind;
    public final Object target;

    public TorchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public double toZoomRatio(double zoom) {
        var state = (ScaleRange) target;
        // The zoom passes through NumberUtils.clamp with the range's min and max before the mapper
        // converts it.
        return state.mapper.toZoomRatio(NumberUtils.clamp(zoom, state.min, state.max));
    }

    public void releaseCamera() {
        CaptureSession captureSession = (CaptureSession) target;
        // Holding the session lock keeps the state check and the re-apply together, so the config
        // is applied only while the state is OPENED.
        synchronized (captureSession.lock) {
            if (captureSession.state == CaptureSession.State.OPENED) {
                captureSession.applyConfig(captureSession.config);
            }
        }
    }

    @Override
    public Object attachCompleter(Completer.Handle completer) {
        switch (kind) {
            case 0: {
                Camera2ControlState state = (Camera2ControlState) target;
                // The returned future stays pending until DispatchTask kind 0 and ActionRunner
                // kind 0 resolve or cancel it.
                state.executor.execute(new DispatchTask(state, 0, completer));
                return "clearCaptureRequestOptions";
            }
            default: {
                var flashState = (Camera2Pipeline.FlashState)this.target;
                TorchFlashRequiredFor3aUpdateQuirk quirk = (TorchFlashRequiredFor3aUpdateQuirk) flashState.quirks.value;
                // The torch is enabled internally only when the quirk is present and the
                // resolved mode differs from 5
                boolean enabledTorchInternal = quirk != null
                        && CameraControlSession.supportedMode(quirk.a, 5) != 5;
                ViewModelClearable.isLevelEnabled(3, "UseFlashModeTorchFor3aUpdate");
                if (enabledTorchInternal) {
                    ViewModelClearable.isLevelEnabled(3, "Camera2CapturePipeline");
                    // The torch is turned on before the completer is set, so listeners run after
                    // the request has been made.
                    flashState.cameraControl.enableTorchInternal(true);
                    completer.set(null);
                } else {
                    // Without the quirk, or when the mode resolves to 5, the completer still
                    // succeeds at once.
                    completer.set(null);
                }
                return "EnableTorchInternal";
            }
        }
    }

    @Override
    public ReviewInfo convertResult(Object task) {
        var builder = (com.google.firebase.remoteconfig.internal.c_2.a_2) target;
        var configContainer = (com.google.firebase.remoteconfig.internal.b_2) task;
        // The result is built only from target's builder; the task object passed in does not feed
        // into it.
        return TaskResults.of(builder);
    }
}
