package app.network.bigicon

import app.bigicon2.BigIconRequest
import java.util.concurrent.CancellationException

suspend fun BigIconNetProvider.getBatchSizeLimit(): Int {
    var batchSizeLimit = 100 // used as default, if failure for any reason

    try {
        // A non-factory api throws here; the catch keeps 100.
        val factory = api as BigIconApiFactory
        val api = factory.createApi()

        // a placeholder domain is sent; only the limit header of the reply is read
        val response = api.getIcon(BigIconRequest(listOf("unsupportedDomain")))
        // A missing or non-numeric x-icon-limit header returns 100 early.
        batchSizeLimit =
            response.raw().headers["x-icon-limit"]?.toIntOrNull()
                ?: return batchSizeLimit
    } catch (e: CancellationException) {
        // Rethrown so the caller's scope still cancels.
        throw e
    } catch (e: Exception) {
        // any other failure keeps the default
    }

    return batchSizeLimit
}
