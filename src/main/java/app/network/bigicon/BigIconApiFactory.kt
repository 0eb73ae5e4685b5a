package app.network.bigicon

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class BigIconApiFactory(
    val okHttpClient: OkHttpClient,
    // Read at each call: a setting, which runs and tests point at this machine.
    private val baseUrl: () -> String = { "https://bigicon.example/" }
) {

    /**
     * Builds a fresh Retrofit instance on every call; nothing is cached here.
     */
    fun createApi(): BigIconApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(okHttpClient)
            .addConverterFactory(BigIconConverterFactory())
            .build()
        return retrofit.create(BigIconApi::class.java)
    }
}
