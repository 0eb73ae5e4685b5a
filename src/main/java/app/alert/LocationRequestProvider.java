/*
 * Supplies a value on demand through pc.a_2.b(), picked by classId. Indexes 0 through 9 return
 * cc.q_2.a, 10 builds a Play services LocationRequest, and any other index returns K0.b_2.a_2.a
 * applied to a fixed long.
 */
package app.alert;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

public final class LocationRequestProvider implements pc.a_2 {
    public final int classId;

    public LocationRequestProvider(int i) {
        this.classId = i;
    }

    @Override
    public final Object b() {
        switch (this.classId) {
            case 0:
                return cc.q_2.a;
            case 1:
                return cc.q_2.a;
            case 2:
                return cc.q_2.a;
            case 3:
                return cc.q_2.a;
            case 4:
                return cc.q_2.a;
            case 5:
                return cc.q_2.a;
            case 6:
                return cc.q_2.a;
            case 7:
                return cc.q_2.a;
            case 8:
                return cc.q_2.a;
            case 9:
                return cc.q_2.a;
            case 10: {
                // 10 s interval, 5 s minimum update interval
                TimeUnit unit = TimeUnit.SECONDS;
                // With TimeUnit.SECONDS, intervalMillis is 10000 and, below,
                // minUpdateIntervalMillis is 5000.
                long intervalMillis = unit.toMillis(10L);
                // m4.p_2.a receives a message and the condition it concerns; here 10000 >= 0
                // holds.
                m4.p_2.a("intervalMillis must be greater than or equal to 0", intervalMillis >= 0L);
                long minUpdateIntervalMillis = unit.toMillis(5L);
                // -1 is accepted as a sentinel besides any non-negative value; 5000 is neither -1
                // nor negative, so it passes as non-negative.
                m4.p_2.a("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
                        minUpdateIntervalMillis == -1L || minUpdateIntervalMillis >= 0L);
                // Priority 100 is the value of LocationRequest.PRIORITY_HIGH_ACCURACY. The third
                // argument resolves to min(5000, 10000) = 5000 and the fourth to max(0, 10000) =
                // 10000. If minUpdateIntervalMillis had been -1, the third would fall back to
                // 10000.
                return new LocationRequest(100, intervalMillis,
                        minUpdateIntervalMillis == -1L ? intervalMillis : Math.min(minUpdateIntervalMillis, intervalMillis),
                        Math.max(0L, intervalMillis), Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, 0.0F, true,
                        intervalMillis, 0, 0, false, new WorkSource(null), null);
            }
            // Any classId outside 0 through 10 reaches this branch.
            default:
                // two NaN floats packed into one long
                return K0.b_2.a_2.a(9205357640488583168L);
        }
    }
}
