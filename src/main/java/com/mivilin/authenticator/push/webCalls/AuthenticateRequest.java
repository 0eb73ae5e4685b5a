/*
 * Retrofit POST to /authenticaterequest that carries device credentials, a request token, the
 * allow-or-deny flag, a signature and a TOTP code. The callback receives a boxed Boolean result,
 * which can be null.
 */
package com.mivilin.authenticator.push.webCalls;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface AuthenticateRequest {
	@POST("/authenticaterequest")
	public void authenticateRequest(@Body Request request, Callback<Response> callback);

	public class Request {
		public String device_id;
		public String device_secret;
		public String token;
		public boolean authenticated;
		public String signature;
		public String totp_code;
	}

	public class Response {
		public Boolean result;
	}
}
