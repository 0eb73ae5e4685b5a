/*
 * Runs one of two camera-permission actions when b is called, chosen by kind. Kind 0 casts context
 * to the launcher f_2 and calls its a with the camera permission string. Any other kind casts
 * context to a Context and opens the app settings screen. Both paths return q_2.a.
 */
package app.permission;

import android.content.Context;

import app.extensions.IntentHelpersKt;

import c.f_2;

import cc.q_2;

import pc.a_2;

public final class CameraPermissionRequest implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object context;

    public CameraPermissionRequest(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object b() {
        // The caller must pair kind with the matching context type, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                f_2 launcher = (f_2) this.context;
                launcher.a("android.permission.CAMERA");
                return q_2.a;
            default:
                Object ctx = this.context;
                IntentHelpersKt.openAppSettings((Context) ctx);
                return q_2.a;
        }
    }
}
