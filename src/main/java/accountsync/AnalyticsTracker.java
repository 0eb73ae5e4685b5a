/*
 * Wraps one untyped value and reinterprets it per method, so the constructor used must match the
 * methods later called or a ClassCastException follows. trackMigrationOutcome sends a fixed event
 * with an Outcome of Success or Failure through an AnalyticsProvider, e counts down a
 * CountDownLatch, and h reports the Throwable with a fixed tag and message, then calls b() on a
 * held K_2. i, k, l, m and p read fields of a held C9_2. a() digs a Context out of nested wrappers
 * to build an AppUpdateContext.
 */
package accountsync;

import B.Z_2;

import E1.B_2;

import E4.C9_2;

import Lb.A_2;

import U.K_2;

import app.analytics.AnalyticsProvider;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase;

import java.util.concurrent.CountDownLatch;

public final class AnalyticsTracker implements D5.c_2, I.c_2, S4.c_2, k7.a_2 {

    public Object value;

    public AnalyticsTracker(Object obj) {
        this.value = obj;
    }

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics) {
        qc.k_2.e(firebaseAnalytics, "firebaseAnalytics");
        this.value = firebaseAnalytics;
    }

    public AnalyticsTracker(AuthenticatorDatabase database) {
        qc.k_2.e(database, "database");
        this.value = database;
    }

    public AnalyticsTracker() {
    }

    @Override
    public Object a() {
        // Needs value to be a CrashlyticsUtils whose value is a ResponseHandler whose value is the
        // Context.
        Context context = (Context) ((ResponseHandler) ((CrashlyticsUtils) this.value).value).value;
        return new AppUpdateContext(context);
    }

    public void trackMigrationOutcome(boolean success) {
        A_2 properties = B_2.c("Outcome", success ? "Success" : "Failure");
        ((AnalyticsProvider) this.value).getAnalytics().g("MFA Pin Encryption Migration Completed", properties);
    }

    @Override
    public void c(Object result) {
        Z.g_2 encoderResult = (Z.g_2) result;
    }

    @Override
    public void e(S4.g_2 task) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public void h(Throwable e) {
        Z_2.e("VideoEncoderSession", "VideoEncoder configuration failed.", e);
        ((K_2) this.value).b();
    }

    @Override
    public Rect i() {
        Point[] cornerPoints = ((C9_2) this.value).w;
        if (cornerPoints != null) {
            int maxX = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            // Bounding box of the corners: for (1,5), (4,2) and (3,7) the loop gives
            // Rect(1,2,4,7). An empty array keeps the sentinels and gives Rect(MAX_VALUE,
            // MAX_VALUE, MIN_VALUE, MIN_VALUE).
            for (int index = 0; index < cornerPoints.length; index++) {
                Point point = cornerPoints[index];
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
                maxY = Math.max(maxY, point.y);
            }
            return new Rect(minX, minY, maxX, maxY);
        }
        // A null corner array gives null, not an empty Rect.
        return null;
    }

    @Override
    public String k() {
        return ((C9_2) this.value).u;
    }

    @Override
    public int l() {
        return ((C9_2) this.value).x;
    }

    @Override
    public Point[] m() {
        return ((C9_2) this.value).w;
    }

    @Override
    public int p() {
        return ((C9_2) this.value).s;
    }
}
