/*
 * Facade over the Retrofit calls in which each method takes plain arguments in place of a Request
 * body object. Results arrive asynchronously through a Retrofit Callback typed with the matching
 * Response class.
 */
package com.mivilin.authenticator.push.webCalls;

import java.util.List;

import retrofit.Callback;

public interface IWebServices {
	
	public void attachUser(String deviceId, String deviceSecret, String token, Callback<AttachUser.Response> callback);
	/**
	 * The parameter order differs from the fields of AuthenticateRequest.Request: authenticated
	 * comes last, just before the callback.
	 */
	public void authenticateRequest(String deviceId, String deviceSecret, String token, String signature, String totpCode, boolean authenticated, Callback<AuthenticateRequest.Response> callback);
	public void getRequestInfo(String token, Callback<GetRequestInfo.Response> callback);
	public void registerDevice(String token,String deviceName,Callback<RegisterDevice.Response> callback);
	public void updateDevice(String deviceId, String deviceSecret, String token, Callback<UpdateDevice.Response> callback);
    public void updateAccounts(String deviceId, String deviceSecret, List<UpdateAccounts.AccountItem> accounts, Callback<UpdateAccounts.Response> callback);
	public void checkClientVersion(String deviceType, String systemVersion, String version, Callback<CheckClientVersion.Response> callback);
	
}
