/*
 * Overwrites the User-Agent of each intercepted OkHttp request with a fixed app string plus the
 * Android release.
 */
package app.network.api

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // header() replaces any existing User-Agent instead of adding a second one.
        requestBuilder.header("User-Agent", "ExampleApp/2.22.0 (Android ${Build.VERSION.RELEASE})")
        return chain.proceed(requestBuilder.build())
    }
}
