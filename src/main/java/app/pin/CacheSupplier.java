/*
 * Serves four unrelated values from b, chosen by kind. Kind 0 sends 3 to an l_2 callback, and kind
 * 1 reads a boolean preference. Kind 2 creates an insets controller for AppLockActivity. The
 * default branch builds an I3.d_2 from a strategy and an I3.f_2 provider, with its size limit
 * taken from the device's memory class.
 */
package app.pin;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import com.dranenix.authenticator.ui.authentication.AppLockActivity;

import app.extensions.IntentHelpersKt;
import app.prefs.NpPreferences;

import cc.q_2;

import pc.a_2;
import pc.l_2;

public final class CacheSupplier implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object context;

    public CacheSupplier(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object b() {
        Object ctx = this.context;
        switch (this.kind) {
            case 0:
                // The code 3 is passed to the callback and the branch returns q_2.a.
                Integer code = 3;
                ((l_2) ctx).p(code);
                return q_2.a;

            case 1:
                NpPreferences prefs = (NpPreferences) ctx;
                // When the key has never been written, the preference defaults to true.
                return prefs.prefs.getBoolean("showNextCodeEnabled", true);

            case 2:
                AppLockActivity activity = (AppLockActivity) ctx;
                int inset = AppLockActivity.DEFAULT_FLAGS;
                return IntentHelpersKt.createInsetsController(activity);

            default:
                z3.e_2.a_2 loader = (z3.e_2.a_2) ctx;
                Context context = loader.a;
                Bitmap.Config config = O3.g_2.a;
                // Share of the app's memory class used for the memory cache, smaller on low-RAM devices.
                double percent = 0.2;
                try {
                    Object service = context.getSystemService(ActivityManager.class);
                    qc.k_2.b(service);
                    if (((ActivityManager) service).isLowRamDevice()) {
                        // On a low-RAM device, the cache takes 15% of the memory class instead of
                        // 20%.
                        percent = 0.15;
                    }
                } catch (Exception ignored) {
                }

                I3.f_2 provider = new I3.f_2();
                int maxSize = 0;

                // Percent is 0.2 or 0.15 here, so this branch always runs with the current
                // constants.
                if (percent > 0.0) {
                    Bitmap.Config cfg = O3.g_2.a;
                    // 256 MB is the fallback used when the memory-class lookup throws.
                    int memoryClass = 256;
                    try {
                        Object service = context.getSystemService(ActivityManager.class);
                        qc.k_2.b(service);
                        ActivityManager manager = (ActivityManager) service;
                        // Apps that request a large heap size the cache from getLargeMemoryClass
                        // instead of getMemoryClass.
                        boolean isLargeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
                        memoryClass = isLargeHeap
                                ? manager.getLargeMemoryClass()
                                : manager.getMemoryClass();
                    } catch (Exception ignored) {
                    }
                    // The memory class is in megabytes; for example, 256 MB gives 268435456 bytes,
                    // and 0.2 of that truncates to 53687091, while 0.15 gives 40265318.
                    double maxMem = memoryClass * 1024.0 * 1024.0;
                    maxSize = (int) (percent * maxMem);
                }

                // A zero size, which a memory class of 0 would produce, selects I3.a_2 with no
                // size. Any positive size selects I3.e_2 bounded by maxSize.
                I3.g_2 strategy = (maxSize <= 0)
                        ? new I3.a_2(provider)
                        : new I3.e_2(maxSize, provider);

                return new I3.d_2(strategy, provider);
        }
    }
}
