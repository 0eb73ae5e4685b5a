/*
 * Adapts several callback interfaces onto one object by casting the single stored target to
 * whatever type the invoked method needs. The handlers cover an app-lock result for a watch
 * settings screen, a gzipped JSON POST that returns a status, redirect or wait hint, a messaging
 * callback, registration of a Crashlytics analytics listener, a per-context initialization loop,
 * and a numeric mapping. The handlers share no state beyond the target. Each call is valid only
 * when the target was built with the type that method casts to.
 */
package app.messaging2;

import A3.f_2;

import B4.l_2;

import E0.i3_2;

import K6.w_2;

import S3.E_2;
import S3.m_2;

import S4.e_2;

import T3.s_2;

import Z3.n_2;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.dranenix.authenticator.ui.authentication.AppLockActivity;
import com.dranenix.authenticator.ui.settings.section.watch.WatchSectionFragment;

import f1.i;
import f1.q_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.NoWhenBranchMatchedException;

import y6.d_2;

public final class CallbackDispatcher implements e_2, b4.a_2.a_3, e.b_2, i, D6.a_2.a_3 {

    /**
     * Holds the object each method casts to its own type. A dispatcher built for one interface
     * throws ClassCastException if a different interface method is called on it.
     */
    public final Object target;

    public CallbackDispatcher(Object obj) {
        this.target = obj;
    }

    /**
     * Maps the lock result onto the fragment. Success reports true to the view model and Canceled
     * reports false. Closed finishes the hosting activity. Any other subtype throws
     * NoWhenBranchMatchedException.
     */
    @Override
    public void a(Object obj) {
        AppLockActivity.Result result = (AppLockActivity.Result) obj;
        boolean success = result instanceof AppLockActivity.Result.Success;
        WatchSectionFragment watchSectionFragment = (WatchSectionFragment) this.target;
        if (success) {
            watchSectionFragment.getViewModel().onUnlockResult(true);
            return;
        }
        if (result instanceof AppLockActivity.Result.Canceled) {
            watchSectionFragment.getViewModel().onUnlockResult(false);
            return;
        }
        if (!(result instanceof AppLockActivity.Result.Closed)) {
            throw new NoWhenBranchMatchedException();
        }
        // The activity from n() is null-checked, so nothing is finished when none is returned.
        Activity activity = watchSectionFragment.n();
        if (activity != null) {
            activity.finish();
        }
    }

    // Posts the gzipped JSON request body and reads the wait hint from a successful response.
    public R3.b_2.b_3 sendRequest(R3.b_2.a_2 request) throws IOException {
        R3.b_2 backend = (R3.b_2) this.target;
        boolean loggable = Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4);
        URL url = request.a;
        if (loggable) {
            String.format("Making request to: %s", url);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30000 ms. The read timeout comes from the backend's g
        // field.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed here, so 301/302/307 reach the branch below and the Location
        // URL is handed back to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is sent only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the gzip stream in try-with-resources writes the gzip trailer before
        // getResponseCode sends the request. Reading the response inside this block would send an
        // incomplete body.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            l_2 encoder = backend.a;
            m_2 body = request.b;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            d_2 config = (d_2) encoder.s;
            y6.e_2 encoderContext = new y6.e_2(writer, config.a, config.b, config.c, config.d);
            encoderContext.h(body);
            encoderContext.j();
            encoderContext.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            X3.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new R3.b_2.b_3(500, null, 0L);
        } catch (EncodingException | IOException e) {
            X3.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new R3.b_2.b_3(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        if (Log.isLoggable("TRuntime.".concat("CctTransportBackend"), 4)) {
            String.format("Status Code: %d", responseCode);
        }
        X3.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        X3.a_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        // Only 301, 302 and 307 take the redirect path. Any other code except 200 returns that
        // code with no body parsing, for example 503 gives (503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new R3.b_2.b_3(responseCode, null, 0L);
            }
            // The body is decompressed only when the response declares gzip Content-Encoding.
            // Otherwise it is read as is.
            try (InputStream inputStream = connection.getInputStream();
                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                         ? new GZIPInputStream(inputStream)
                         : inputStream) {
                // The parsed response's a field becomes the wait value in the result.
                long waitMillis = E_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                return new R3.b_2.b_3(responseCode, null, waitMillis);
            }
        }
        // The redirect URL is built from the Location header. A missing or malformed header makes
        // the URL constructor throw out of this method.
        String location = connection.getHeaderField("Location");
        return new R3.b_2.b_3(responseCode, new URL(location), 0L);
    }

    /**
     * A null message is ignored. Otherwise its s field goes to w_2.b before messaging.e() runs.
     */
    @Override
    public void c(Object obj) {
        h4.a_2 message = (h4.a_2) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.l;
        FirebaseMessaging messaging = (FirebaseMessaging) this.target;
        if (message != null) {
            w_2.b(message.s);
            messaging.e();
        }
    }

    /**
     * Registers under "clx" first and falls back to "crash", warning about the older SDK when the
     * fallback succeeds. If both registrations return null, only a warning is logged and the proxy
     * is left unchanged.
     */
    @Override
    public void d(D6.b_2 provider) {
        g6.a_2 proxy = (g6.a_2) this.target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        b6.a_2 connector = (b6.a_2) provider.get();
        f_2 originLogger = new f_2(connector);
        g6.b_2 analyticsListener = new g6.b_2(0);
        i3_2 listener = connector.d("clx", analyticsListener);
        if (listener == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            listener = connector.d("crash", analyticsListener);
            if (listener != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (listener != null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            Cc.d_2 breadcrumbReceiver = new Cc.d_2(0);
            i6.c_2 eventLogger = new i6.c_2(originLogger, TimeUnit.MILLISECONDS);
            // Locks the proxy so that copying its collected subscribers and swapping in the new
            // receiver and logger happen together for any other code that locks the proxy.
            // Subscribers already in proxy.c are handed to the receiver before proxy.b points at
            // it.
            synchronized (proxy) {
                for (j6.a_2 subscriber : (ArrayList<j6.a_2>) proxy.c) {
                    breadcrumbReceiver.h(subscriber);
                }
                // The listener and the proxy share the same receiver and logger instances.
                analyticsListener.c = breadcrumbReceiver;
                analyticsListener.b = eventLogger;
                proxy.b = breadcrumbReceiver;
                proxy.a = eventLogger;
            }
        } else {
            Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    /**
     * Calls c.a with mode 1 once for each context returned by b.h0(), in that order, and always
     * returns null.
     */
    @Override
    public Object e() {
        n_2 initializer = (n_2) this.target;
        for (s_2 context : initializer.b.h0()) {
            initializer.c.a(context, 1);
        }
        return null;
    }

    /**
     * Passes the value through k.g, then hands that result with the space's e and f fields to
     * wc.e_2.x.
     */
    @Override
    public double g(double value) {
        q_2 space = (q_2) this.target;
        return wc.e_2.x(space.k.g(value), space.e, space.f);
    }
}
