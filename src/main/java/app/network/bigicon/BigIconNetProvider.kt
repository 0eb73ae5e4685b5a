package app.network.bigicon

import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import kotlinx.coroutines.CoroutineDispatcher

class BigIconNetProvider {
    /**
     * Typed Any?; fetchers cast it to BigIconApiFactory, which only the first constructor stores.
     */
    val api: Any?
    val dispatcher: Any

    constructor(api: BigIconApiFactory, ioDispatcher: CoroutineDispatcher) {
        this.api = api
        dispatcher = ioDispatcher
    }

    constructor(id: String) {
        api = x.b_2.a.f(ExtraSupportedOutputSizeQuirk::class.java)
        dispatcher = J1.c_2(id)
    }
}
