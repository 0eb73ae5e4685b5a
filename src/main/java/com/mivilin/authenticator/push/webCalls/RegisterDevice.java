/*
 * Retrofit POST to /registerdevice that sends the notification id, device name, token, device type
 * and app type. The response returns the device id and secret that the other requests carry.
 */
package com.mivilin.authenticator.push.webCalls;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface RegisterDevice {
	@POST("/registerdevice")
	public void registerDevice(@Body Request request, Callback<Response> callback);

	public class Request {
		public String notification_id;
		public String device_name;
	    public String token;
	    public String device_type;
	    public String app_type;
	}

	public class Response {
		public String device_id;
		public String device_secret;
	}
}
