package app.capture;

import camera2.CameraControlSession;

import executors.TaskExecutor;

import futures.Completer;

import options.CaptureOptions;

/**
 * Shared state for the add and clear options requests. It is read and written by tasks on
 * executor, and holds at most one pending completer.
 */
public final class Camera2ControlState {

    public final CameraControlSession control;
    public final TaskExecutor executor;

    public final Object lock = new Object();

    public CaptureOptions.Builder retainedState = new CaptureOptions.Builder();

    /**
     * The completer to update the result of the addCaptureRequestOptions and
     * clearCaptureRequestOptions requests.
     */
    public Completer.Handle<Void> completer;

    /**
     * Whether this CameraControl is active or not.
     */
    public boolean active = false;


    /**
     * Whether the update is requested when this CameraControl is inactive. The update
     * is triggered when active is set to true.
     */
    public boolean needsUpdate = false;

    public Camera2ControlState(CameraControlSession control, TaskExecutor executor) {
        this.control = control;
        this.executor = executor;
    }
}
