/*
 * Returns the build manufacturer and model joined by one space, and passes the string to s_2.l
 * first.
 */
package app.messaging2;

import E1.s_2;

import Zb.d_2;

import android.os.Build;

public final class DeviceModelProvider implements d_2 {
    public static String provideDeviceName() {
        String str = Build.MANUFACTURER + " " + Build.MODEL;
        s_2.l(str);
        return str;
    }
}
