/*
 * Retrofit service with one suspending POST to geticon.php that sends a BigIconRequest and returns
 * the wrapped HTTP response.
 */
package app.network.bigicon

import app.bigicon2.BigIconRequest
import app.bigicon2.BigIconResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BigIconApi {

    @POST("geticon.php")
    suspend fun getIcon(@Body request: BigIconRequest): Response<BigIconResponse>

}
