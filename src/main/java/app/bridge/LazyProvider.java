/*
 * A no-argument supplier. Case 0 reads field J of the captured A3.b_2 and casts it to K3.g_2. Any
 * other id returns the captured Context's cache directory.
 */
package app.bridge;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class LazyProvider implements pc.Function0 {
    public final int caseId;
    public final Object captured;

    public LazyProvider(int i, Object obj) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.captured;
        switch (this.caseId) {
            case 0:
                return (K3.g_2) ((A3.b_2) obj).J.getValue();
            default:
                Bitmap.Config config = O3.g_2.a;
                Context context = (Context) obj;
                // mkdirs runs on every call to create the directory if it is absent, and its
                // result is ignored. A null cacheDir throws IllegalStateException instead of
                // returning null.
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                throw new IllegalStateException("cacheDir == null");
        }
    }
}
