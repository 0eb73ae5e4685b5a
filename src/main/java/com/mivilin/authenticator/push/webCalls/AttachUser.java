/*
 * Retrofit POST to /attachuser that sends the device id, secret and a token as the body and
 * asynchronously returns the attached user's email and id.
 */
package com.mivilin.authenticator.push.webCalls;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface AttachUser {
	@POST("/attachuser")
	public void attachUser(@Body Request request, Callback<Response> callback);

	public class Request {
		public String device_id;
		public String device_secret;
		public String token;
	}

	public class Response {
		public String user_email;
		public String user_id;
	}
}
