/*
 * Retrofit POST to /CheckClientVersion that reports the device type, system version and app
 * version. The callback gets an Integer named exactly like the response key
 * CheckClientVersionResult.
 */
package com.mivilin.authenticator.push.webCalls;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface CheckClientVersion {
    @POST("/CheckClientVersion")
    void checkClientVersion(@Body Request request, Callback<Response> callback);

    public class Request {
        public String deviceType;
        public String systemVersion;
        public String version;
    }

    public class Response {
        public Integer CheckClientVersionResult;
    }
}
