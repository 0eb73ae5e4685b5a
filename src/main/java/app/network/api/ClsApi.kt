/*
 * Declares the Retrofit interface for the authentication service. Each method posts its request
 * object as the body to a path relative to the base URL set in ClsApiFactory, and returns a Call
 * that the suspend extension functions await. Every method carries @Retry, and ClsApiFactory
 * registers RetryCallAdapterFactory as the call adapter.
 */
package app.network.api

import app.auth.api.AttachUserRequest
import app.auth.api.AttachUserResponse
import app.auth.api.AuthenticateRequest
import app.auth.api.PendingRequestInfoRequest
import app.auth.api.RegisterDeviceRequest
import app.auth.api.RegisterDeviceResponse
import app.auth.api.RemovePushRequest
import app.auth.api.RequestInfoRequest
import app.auth.api.RequestInfoResponse
import app.auth.api.UpdateAccountsRequest
import app.auth.api.UpdateDeviceCredentialsRequest
import app.auth.api.UpdateDeviceCredentialsResponse
import app.auth.api.UpdateDeviceRequest
import app.network.retry.Retry
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ClsApi {
    /**
     * The paths have no leading slash, so Retrofit resolves them under the base URL's path rather
     * than at the host root.
     */
    @POST("registerdevice")
    @Retry
    fun registerDevice(@Body request: RegisterDeviceRequest): Call<RegisterDeviceResponse>

    /**
     * updateDevice and authenticateRequest return Call<Any>, so their bodies are converted without
     * a fixed model type.
     */
    @POST("updatedevice")
    @Retry
    fun updateDevice(@Body request: UpdateDeviceRequest): Call<Any>

    @POST("attachuser")
    @Retry
    fun attachUser(@Body request: AttachUserRequest): Call<AttachUserResponse>

    /**
     * removePush and updateAccounts return the raw ResponseBody, which is passed on without
     * conversion.
     */
    @POST("removepush")
    @Retry
    fun removePush(@Body request: RemovePushRequest): Call<ResponseBody>

    @POST("getrequestinfo")
    @Retry
    fun getRequestInfo(@Body request: RequestInfoRequest): Call<RequestInfoResponse>

    @POST("getpendingrequestinfo")
    @Retry
    fun getPendingRequestInfo(@Body request: PendingRequestInfoRequest): Call<RequestInfoResponse>

    @POST("authenticaterequest")
    @Retry
    fun authenticateRequest(@Body request: AuthenticateRequest): Call<Any>

    @POST("updateaccounts")
    @Retry
    fun updateAccounts(@Body request: UpdateAccountsRequest): Call<ResponseBody>

    @POST("updatedevicecredentials")
    @Retry
    fun updateDeviceCredentials(@Body request: UpdateDeviceCredentialsRequest): Call<UpdateDeviceCredentialsResponse>
}
