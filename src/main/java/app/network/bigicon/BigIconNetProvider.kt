package app.network.bigicon

import kotlinx.coroutines.CoroutineDispatcher

class BigIconNetProvider {
    /**
     * Typed Any?; fetchers cast it to BigIconApiFactory, which the constructor stores.
     */
    val api: Any?
    val dispatcher: Any

    constructor(api: BigIconApiFactory, ioDispatcher: CoroutineDispatcher) {
        this.api = api
        dispatcher = ioDispatcher
    }
}
