package app.callbacks

import Ec.I_2

class DefaultCameraBinder(
    val source: I_2
) : CameraBinding() {

    /**
     * Created on first access by an initializer that receives this binder.
     */
    val detector: o7.a_2
            by lazy(DefaultDetectorInitializer(0, this))
}
