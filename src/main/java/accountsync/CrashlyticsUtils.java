/*
 * Wraps one untyped value that serves unrelated roles, each method casting it to the type it
 * needs. It can hold a ResponseHandler that yields a Context, a p.a_2 for apply, an
 * AuthMethodRepository for building AuthMethodState, a Q0_2 proxy that gets a task's bytes sent
 * back, a Gson Type for building EnumMaps, a G_2 made from damping ratio and stiffness, or a
 * settings URL for parseSettings. The static helpers fill request headers and query parameters
 * from an s6.h_2. The constructor only decides what value holds, so calling a method that expects
 * a different type throws ClassCastException.
 */
package accountsync;

import E0.q3_2;

import U4.Q0_2;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import applock.AuthMethodRepository;

import authstate.AuthMethodState;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.HashMap;

import m0.F_2;
import m0.G_2;
import m0.u_2;

import org.json.JSONObject;

public final class CrashlyticsUtils implements D5.c_2, I.a_2, S4.c_2, ObjectConstructor, u_2 {

    public final Object value;

    public CrashlyticsUtils(Object obj) {
        this.value = obj;
    }

    public CrashlyticsUtils(AuthMethodRepository authMethodRepository) {
        qc.k_2.e(authMethodRepository, "authMethodRepository");
        this.value = authMethodRepository;
    }

    /**
     * Only the URL is kept; parseSettings reads it back for its log messages.
     */
    public CrashlyticsUtils(String url, q3_2 requestFactory) {
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        }
        this.value = url;
    }

    public CrashlyticsUtils(float dampingRatio, float stiffness) {
        this.value = new G_2(dampingRatio, stiffness, 4);
    }

    /**
     * Null fields such as the app ID, device model or OS versions are skipped rather than sent.
     * The installation ID comes from the result of settingsRequest.e.c().
     */
    public static void addRequestHeaders(p6.a_2 request, s6.h_2 settingsRequest) {
        putHeaderIfNotNull(request, "X-CRASHLYTICS-GOOGLE-APP-ID", settingsRequest.a);
        putHeaderIfNotNull(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeaderIfNotNull(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "19.3.0");
        putHeaderIfNotNull(request, "Accept", "application/json");
        putHeaderIfNotNull(request, "X-CRASHLYTICS-DEVICE-MODEL", settingsRequest.b);
        putHeaderIfNotNull(request, "X-CRASHLYTICS-OS-BUILD-VERSION", settingsRequest.c);
        putHeaderIfNotNull(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", settingsRequest.d);
        putHeaderIfNotNull(request, "X-CRASHLYTICS-INSTALLATION-ID", ((k6.c_2) settingsRequest.e.c()).a);
    }

    public static void putHeaderIfNotNull(p6.a_2 request, String name, String headerValue) {
        if (headerValue != null) {
            request.c.put(name, headerValue);
        }
    }

    public static HashMap buildQueryParams(s6.h_2 settingsRequest) {
        HashMap map = new HashMap();
        map.put("build_version", settingsRequest.h);
        map.put("display_version", settingsRequest.g);
        // source is converted from an int. build_version and display_version are always put, even
        // when null. instance is left out when null or empty.
        map.put("source", Integer.toString(settingsRequest.i));
        String instance = settingsRequest.f;
        if (!TextUtils.isEmpty(instance)) {
            map.put("instance", instance);
        }
        return map;
    }

    @Override
    public Object a() {
        return (Context) ((ResponseHandler) this.value).value;
    }

    @Override
    public M5.b_2 apply(Object input) {
        return I.l_2.d(((p.a_2) this.value).apply(input));
    }

    public AuthMethodState createAuthMethodState(boolean first, boolean second, boolean third) {
        AuthMethodRepository repository = (AuthMethodRepository) this.value;
        // available is true only when third is set and the repository reports it. With third
        // false, isAvailable is never called.
        boolean available = third && repository.isAvailable();
        int authMethod = repository.getAuthMethod();
        return new AuthMethodState(authMethod, first, second, available);
    }

    @Override
    public void e(S4.g_2 task) {
        boolean successful = task.m();
        I4.a_2 proxy = (Q0_2) this.value;
        // Both branches send transaction 1 with flags 1: a leading int of 1 and the bytes on
        // success, or 0 and null on failure. The parcel is recycled in finally even if transact
        // throws, and a RemoteException is only logged.
        if (successful) {
            byte[] bArr = (byte[]) task.i();
            try {
                Parcel parcel = proxy.v();
                int ignored = I4.h_2.a;
                parcel.writeInt(1);
                parcel.writeByteArray(bArr);
                try {
                    proxy.d.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            } catch (RemoteException e) {
                Log.e("WearableLS", "Failed to send a response back", e);
            }
        } else {
            Log.e("WearableLS", "Failed to resolve future, sending null response", task.h());
            try {
                Parcel parcel = proxy.v();
                int ignored = I4.h_2.a;
                parcel.writeInt(0);
                parcel.writeByteArray(null);
                try {
                    proxy.d.transact(1, parcel, null, 1);
                } finally {
                    parcel.recycle();
                }
            } catch (RemoteException e) {
                Log.e("WearableLS", "Failed to send a response back", e);
            }
        }
    }

    @Override
    public Object construct() {
        Type type = (Type) this.value;
        // Only a parameterized type such as EnumMap<Color, V> supplies the key class. A raw type,
        // or a key argument that is a wildcard, type variable or parameterized type, throws
        // JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (keyType instanceof Class) {
            return new EnumMap((Class) keyType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + type.toString());
    }

    @Override
    public F_2 get(int index) {
        // The index is ignored, so every call returns the same G_2.
        return (G_2) this.value;
    }

    public JSONObject parseSettings(p6.b_2 response) {
        h6.f_2 logger = h6.f_2.a;
        logger.a(2);
        JSONObject settings = null;
        int status = response.a;
        String url = (String) this.value;
        // Only statuses 200 to 203 are parsed. A body that isn't valid JSON is logged with the URL
        // and body and gives null. Any other status, say 404, logs "Settings request failed;
        // (status: 404) from <url>" when level 6 is enabled and also gives null.
        if (status == 200 || status == 201 || status == 202 || status == 203) {
            String body = response.b;
            try {
                settings = new JSONObject(body);
            } catch (Exception e) {
                logger.b("Failed to parse settings JSON from " + url, e);
                logger.b("Settings response " + body, null);
            }
        } else {
            String message = "Settings request failed; (status: " + status + ") from " + url;
            if (logger.a(6)) {
                Log.e("FirebaseCrashlytics", message, null);
            }
        }
        return settings;
    }
}
