package camera

/** The camera the scanner binds to its preview, under the name the scanner screen gives it. */
typealias CameraScanConfig = app.callbacks.CameraBinder
