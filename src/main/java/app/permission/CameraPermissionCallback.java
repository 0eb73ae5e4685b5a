/*
 * Takes the Boolean result passed to p, reads a second flag from a_2.c for the camera permission
 * on the stored activity, and hands both to the stored PermissionHandler before returning q_2.a.
 */
package app.permission;

import android.app.Activity;

import l2.a_2;

import cc.q_2;

import pc.l_2;

public final class CameraPermissionCallback implements l_2 {
    public final /* synthetic */ PermissionHandler viewModel;
    public final /* synthetic */ Activity activity;

    public CameraPermissionCallback(PermissionHandler viewModel, Activity activity) {
        this.viewModel = viewModel;
        this.activity = activity;
    }

    @Override
    public final Object p(Object o) {
        // The argument must be a non-null Boolean, or the cast and unboxing fail.
        boolean hasCamera = (Boolean) o;
        boolean canAskAgain = a_2.c(this.activity, "android.permission.CAMERA");
        viewModel.onPermissionResult(hasCamera, canAskAgain);
        return q_2.a;
    }
}
