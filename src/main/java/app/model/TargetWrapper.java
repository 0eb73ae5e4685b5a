package app.model;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import async.ResultCallback;
import camera.ProcessingSession;
import database.SqlBinder;
import database.SqlQuery;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import util.LogHelper;
import viewsupport.InsetsListener;
import viewsupport.ViewAnimator;
import viewsupport.ViewSupport;
import viewsupport.WindowInsetsWrapper;
import wear.sync.ResponseCallback;
import wear.sync.ResponseHandler;

/**
 * Adapter that holds one untyped target and implements several callback interfaces around it. Each
 * callback casts the target to the type it needs: a response handler, an AppBarLayout, a SQL
 * string or a processing session. One instance serves in just one of these roles, because a
 * callback whose cast does not match the stored target throws ClassCastException.
 */
public final class TargetWrapper implements ResponseCallback, InsetsListener, SqlQuery, ResultCallback {
    public Object target;

    public TargetWrapper(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(String url, int status, IOException cause, byte[] body, Map headers) {
        ((ResponseHandler) target).handleResponse(url, status, cause, body, headers);
    }

    @Override
    public WindowInsetsWrapper onApplyInsets(View v, WindowInsetsWrapper insets) {
        AppBarLayout appBarLayout = (AppBarLayout) target;
        WeakHashMap<View, ViewAnimator> animators = ViewSupport.animators;
        boolean fitsSystemWindows = appBarLayout.getFitsSystemWindows();
        // Insets are kept only when the bar fits system windows; otherwise null is stored in their
        // place.
        WindowInsetsWrapper newInsets = fitsSystemWindows ? insets : null;
        // State is stored and layout requested only on a real change, so repeated identical insets
        // cause no extra layout pass.
        if (!Objects.equals(appBarLayout.y, newInsets)) {
            appBarLayout.y = newInsets;
            // Drawing is enabled only when M is non-null and the top inset is positive.
            appBarLayout.setWillNotDraw(!((appBarLayout.M != null && appBarLayout.getTopInset() > 0)));
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, whatever was stored on the bar.
        return insets;
    }

    @Override
    public void onSuccess(Object result) {
        // A successful result carries nothing and is ignored.
        Void unused = (Void) result;
    }

    @Override
    public String sql() {
        return (String) target;
    }

    @Override
    public void onFailure(Throwable th) {
        // After logging, the session is closed and then released, in that order.
        LogHelper.error("ProcessingCaptureSession", "open session failed ", th);
        ProcessingSession session = (ProcessingSession) target;
        session.close();
        session.release();
    }

    @Override
    public void bind(SqlBinder sqlBinder) {
    }

    /**
     * Sets up the SQL role: the string passed in becomes the text that sql() returns.
     */
    public TargetWrapper(String str) {
        qc.k_2.e(str, "query");
        target = str;
    }

    /**
     * Leaves target null until the public field is assigned; until then sql() returns null and
     * every other callback fails on the missing target.
     */
    public TargetWrapper() {
    }
}
