/*
 * Bundles callbacks: it supplies a surface backed by a detached SurfaceTexture to a surface
 * request, logs exceptions, resolves one of two registrars chosen by kind, and compares two d1.d_2
 * values. Static helpers check a small index, combine a hash and build an exception.
 */
package app.graphics;

import B.A0_2;
import B.h0_2;

import E1.C_2;

import e6.s_2;

import w1.I_2;

import logging.Logger2;

import android.graphics.SurfaceTexture;
import android.os.Parcel;
import android.view.Surface;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class SurfaceHelper implements C_2, h0_2.c_2, e6.e_2, S4.d_2, TextInputLayout.e_2 {
    /**
     * Chooses the branch in e: 3 resolves from FirebaseSessionsRegistrar, and every other value
     * resolves from TransportRegistrar.
     */
    public final int kind;

    public SurfaceHelper(int kind) {
        this.kind = kind;
    }

    // Returns the value for 1 to 4; any other value throws.
    public static int requireValidIndex(int i) {
        // Example: 3 fails the first two tests, keeps result 3 and returns it; 5 reaches throw
        // null, which raises a NullPointerException.
        int result = 1;
        if (i != 1) {
            result = 2;
            if (i != 2) {
                result = 3;
                if (i != 3) {
                    if (i != 4) {
                        throw null;
                    }
                    return 4;
                }
            }
        }
        return result;
    }

    public static int hashWith(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Returns the exception instead of throwing it, so the caller must write the throw.
     */
    public static UnsupportedOperationException unsupportedOperation(Parcel parcel) {
        I4.h_2.b(parcel);
        return new UnsupportedOperationException();
    }

    @Override
    public void a(A0_2 request) {
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        // The buffer takes request.b's width and height before the Surface is built from the
        // texture.
        surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        request.b(surface, I_2.k(), new J.c_2(surface, surfaceTexture));
    }

    @Override
    public void i(Exception exc) {
        Logger2.logException("tagreview", exc);
    }

    @Override
    public Object e(s_2 container) {
        switch (this.kind) {
            case 3:
                return FirebaseSessionsRegistrar.f(container);
            default:
                return TransportRegistrar.c(container);
        }
    }

    @Override
    public boolean b(d1.d_2 first, d1.d_2 second) {
        return first.f(second);
    }
}
