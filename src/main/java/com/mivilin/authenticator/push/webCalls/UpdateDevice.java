/*
 * Retrofit POST to /updatedevice that sends a notification id for an existing device along with
 * its id and secret; the response carries a Boolean result.
 */
package com.mivilin.authenticator.push.webCalls;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface UpdateDevice {
	@POST("/updatedevice")
	public void updateDevice(@Body Request request, Callback<Response> callback);

	public class Request {
		public String device_id;
		public String device_secret;
		public String notification_id;
	}

	public class Response {
		public Boolean result;
	}
}
