/*
 * Retrofit POST to /getrequestinfo that looks up a request by its token. The response holds the
 * request time, timeout and server time, plus two nested payloads: push_data with request and user
 * ids, and totp_to_push_data with account, domain and user name.
 */
package com.mivilin.authenticator.push.webCalls;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface GetRequestInfo {
	@POST("/getrequestinfo")
	public void getRequestInfo(@Body Request request, Callback<Response> callback);

	public class Request {
		public String token;
	}

	public class Response {
		public long request_time;
		public long request_timeout;
		public long server_time;
		public PushData push_data;
		public TotpToPushData totp_to_push_data;

		public class PushData {
			public String request_id;
			public String user_email;
			public String user_id;
		}

		public class TotpToPushData {
			public String account_id;
			public String domain;
			public String user_name;
		}
	}
}
