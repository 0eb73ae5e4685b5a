/*
 * Sends the authenticator's push-service requests over Retrofit. The constructor builds three
 * adapters from one server URL. Two use the versioned API path and differ only in their 20 and 60
 * second connect and read timeouts. The third uses the unversioned path for version checks. Each
 * request method copies its arguments into a Request object, creates the matching API proxy from
 * one adapter, and starts a new thread that calls ConnectionSetup.prepare() before the API call;
 * results reach the caller only through the supplied Callback.
 */
package com.mivilin.authenticator.push.webCalls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dranenix.authenticator.R;
import com.mivilin.authenticator.ConnectionSetup;
import com.mivilin.authenticator.ServerSettings;
import com.mivilin.authenticator.app.LMIAuthenticatorApplication;
import com.squareup.okhttp.OkHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.android.AndroidLog;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class WebServices implements IWebServices {

	 /**
	  * Used only by getRequestInfo; the other push calls go through restAdapter60_v2.
	  */
	 private final RestAdapter restAdapter20_v2; // 20 sec timeout
	 private final RestAdapter restAdapter60_v2; // 60 sec timeout
	 /**
	  * Points at the unversioned path and is used only by checkClientVersion.
	  */
	 private final RestAdapter checkVersionRestAdapter;

	 public WebServices(String serverUrl) {
			// Both path appendixes come from string resources and are concatenated directly onto
			// serverUrl, so any separating slash must be in the URL or in the resource text.
			final String versionedApiAppendix_v2 = LMIAuthenticatorApplication.getInstance().getString(R.string.versioned_api_appendix_v2);
			final String unversionedApiAppendix = LMIAuthenticatorApplication.getInstance().getString(R.string.unversioned_api_appendix);

			// Shared by both versioned adapters; the quoted Z is matched as literal text, so no
			// time zone is read from or written into dates and SimpleDateFormat applies the
			// default zone.
			Gson gson = new GsonBuilder().setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'").create();
			
			OkHttpClient client20 = new OkHttpClient();
			client20.setReadTimeout(20, TimeUnit.SECONDS);
			client20.setConnectTimeout(20, TimeUnit.SECONDS);
		  
		  // Logging is off with LogLevel.NONE; raising the level would send output to AndroidLog
		  // under the tag WebServices.
		  restAdapter20_v2 = new RestAdapter.Builder()
		    .setEndpoint(serverUrl.concat(versionedApiAppendix_v2))
		    .setClient(new OkClient(client20))
		    .setConverter(new GsonConverter(gson))
		    .setLogLevel(RestAdapter.LogLevel.NONE).setLog(new AndroidLog("WebServices"))
		    .build();
		  
		  OkHttpClient client60 = new OkHttpClient();
		  client60.setReadTimeout(60, TimeUnit.SECONDS);
		  client60.setConnectTimeout(60, TimeUnit.SECONDS);
	    
		  restAdapter60_v2 = new RestAdapter.Builder()
			    .setEndpoint(serverUrl.concat(versionedApiAppendix_v2))
			    .setClient(new OkClient(client60))
			    .setConverter(new GsonConverter(gson))
			    .setLogLevel(RestAdapter.LogLevel.NONE).setLog(new AndroidLog("WebServices"))
			    .build();
		  
		  // No client, converter or log level is set, so Retrofit's defaults apply and neither the
		  // timeouts above nor the Gson date format affect version checks.
		  checkVersionRestAdapter = new RestAdapter.Builder()
			    .setEndpoint(serverUrl.concat(unversionedApiAppendix))
			    .build();

	  	}
	 /**
	  * The server URL is read once here and the adapters keep that endpoint, so a later change in
	  * ServerSettings needs a new WebServices instance.
	  */
	 public WebServices ()
	 {
	  this ( ServerSettings.getServerUrl() );
	 }
	 
	 @Override
	 public void getRequestInfo ( String token, Callback<GetRequestInfo.Response> callback )
	 {
	  final GetRequestInfo.Request rq = new GetRequestInfo.Request();
	  rq.token = token;
	  final GetRequestInfo getRequestInfo = restAdapter20_v2.create( GetRequestInfo.class );
	  
	  // prepare() runs on the new thread right before the request, so it has run before every
	  // call; the method itself returns at once without waiting.
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  getRequestInfo.getRequestInfo( rq, callback);
		  }
		}.start();
			  
	 }
	 
	 @Override
	 public void authenticateRequest ( String device_id, String device_secret, String token, String signed_nonce, String pass_code, boolean action, Callback<AuthenticateRequest.Response> callback )
	 {
	  final AuthenticateRequest.Request rq = new AuthenticateRequest.Request();
	  rq.device_id = device_id;
	  rq.device_secret = device_secret;
	  // The boolean action is sent as authenticated, pass_code as totp_code and signed_nonce as
	  // signature.
	  rq.authenticated = action;
	  rq.token = token;
	  rq.totp_code = pass_code;
	  rq.signature = signed_nonce;
	  
	

	  final AuthenticateRequest authenticateApi = restAdapter60_v2.create( AuthenticateRequest.class );
	  
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  authenticateApi.authenticateRequest( rq, callback );
		  }
		}.start();
	  
	 }

	 
	 @Override
	 public void registerDevice ( String app_id, String notification_id, Callback<RegisterDevice.Response> callback )
	 {
	  final RegisterDevice.Request rq = new RegisterDevice.Request();
	  // The app_id argument is sent in the token field.
	  rq.token = app_id;
	  rq.notification_id = notification_id;
	  rq.device_type = "android";
	  // Manufacturer and model joined by a single space.
	  rq.device_name = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
	  rq.app_type = LMIAuthenticatorApplication.getInstance().getString(R.string.push_apptype);
	  
	
	  final RegisterDevice device = restAdapter60_v2.create( RegisterDevice.class );
	  
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  device.registerDevice( rq, callback );
		  }
		}.start();
	  
	 }
	 
	 @Override
	 public void attachUser ( String device_id, String device_secret, String token, Callback<AttachUser.Response> callback )
	 {
	  final AttachUser.Request rq = new AttachUser.Request();
	  rq.device_id = device_id;
	  rq.device_secret = device_secret;
	  rq.token = token;
	  
	  final AttachUser user = restAdapter60_v2.create( AttachUser.class );
	  
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  user.attachUser( rq, callback );
		  }
		}.start();
	  
	 }
	 
	 @Override
	 public void updateDevice ( String device_id, String device_secret, String notification_id, Callback<UpdateDevice.Response> callback )
	 {
	  final UpdateDevice.Request rq = new UpdateDevice.Request();
	  rq.device_id = device_id;
	  rq.device_secret = device_secret;
	  rq.notification_id = notification_id;
	  
	
	  final UpdateDevice device = restAdapter60_v2.create( UpdateDevice.class );
	  
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  device.updateDevice( rq, callback );
		  }
		}.start();
	  
	 }
	 
	 
	 @Override
	 public void updateAccounts ( String device_id, String device_secret, List<UpdateAccounts.AccountItem> accounts, Callback<UpdateAccounts.Response> callback )
	 {
	  final UpdateAccounts.Request rq = new UpdateAccounts.Request();
	  rq.device_id = device_id;
	  rq.device_secret = device_secret;
	  rq.accounts = accounts;
	  
	 
	  final UpdateAccounts accountsApi = restAdapter60_v2.create( UpdateAccounts.class );
	  
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  accountsApi.updateAccounts( rq, callback );
		  }
		}.start();
	  
	 }
	 
	 @Override
	 public void checkClientVersion ( String deviceType, String systemVersion, String currentVersion, Callback<CheckClientVersion.Response> callback )
	 {
	  final CheckClientVersion.Request rq = new CheckClientVersion.Request();
	  rq.version = currentVersion;
	  rq.deviceType = deviceType;
	  rq.systemVersion = systemVersion;
	  
	
	  final CheckClientVersion checkVersionApi = checkVersionRestAdapter.create( CheckClientVersion.class );
	  
	  new Thread() {
		  public void run() {
			  ConnectionSetup.prepare();
			  checkVersionApi.checkClientVersion( rq, callback );
		  }
		}.start();
	  
	 }

}
