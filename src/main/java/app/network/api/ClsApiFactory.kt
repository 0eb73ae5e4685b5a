/*
 * Builds a ClsApi from the shared Gson, OkHttp client and preferences.
 */
package app.network.api

import network.BodyAdapterFactory
import app.network.retry.RetryCallAdapterFactory
import app.prefs.NpPreferences
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ClsApiFactory(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val preferences: NpPreferences
) {
    /**
     * Each call builds a new Retrofit instance and reads debugUrl again, so a changed URL takes
     * effect on the next call. Each request function here calls it once per request.
     */
    fun createApi(): ClsApi {
        val adapter = BodyAdapterFactory()
        val retryCallAdapterFactory = RetryCallAdapterFactory()

        // Retrofit asks converter factories in the order they were added, so BodyAdapterFactory is
        // tried first and Gson handles the types it declines. A base URL that does not end in "/"
        // is rejected by Retrofit.
        val retrofit = Retrofit.Builder()
            .baseUrl(preferences.getString("debugUrl", "https://auth.example/authentication/api/v2/"))
            .addConverterFactory(adapter)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(retryCallAdapterFactory)
            .client(okHttpClient)
            .build()

        return retrofit.create(ClsApi::class.java)
    }
}
