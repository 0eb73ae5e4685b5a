/*
 * Retrofit POST to /updateaccounts that sends device credentials with a list of accounts, each
 * given by id, name and issuer. The callback receives an Integer result, which can be null.
 */
package com.mivilin.authenticator.push.webCalls;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface UpdateAccounts {
    @POST("/updateaccounts")
    void updateAccounts(@Body Request request, Callback<Response> callback);

    public class AccountItem {
        public String account_id;
        public String account_name;
        public String issuer;
    }

    public class Request {
        public String device_id;
        public String device_secret;
        public List<AccountItem> accounts;
    }

    public class Response {
        public Integer result;
    }
}
