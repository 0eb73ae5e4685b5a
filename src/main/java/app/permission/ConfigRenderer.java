/*
 * Adapts two composable calls to the two-argument p_2 interface, and the constructor used fixes
 * which one l runs. The PermissionHandler constructor sets kind 0, which collects
 * request-permission events. The a_2 constructor sets kind 1, which shows the empty-logs view.
 * Both pass the stored target through s_2.O before calling, and both return q_2.a.
 */
package app.permission;

import app.support.logs.LogViewerScreen;

import E1.s_2;

import L0.k_2;

import cc.q_2;

import pc.a_2;
import pc.p_2;

public final class ConfigRenderer implements p_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object callback;
    public final /* synthetic */ int target;

    /**
     * Selects kind 1, so l calls LogViewerScreen.showEmptyLogs with callback.
     */
    public ConfigRenderer(int target, a_2 callback) {
        this.kind = 1;
        this.callback = callback;
        this.target = target;
    }

    /**
     * Selects kind 0, so l calls CollectRequestPermissionEvents with callback.
     */
    public ConfigRenderer(PermissionHandler callback, int target) {
        this.kind = 0;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public final Object l(Object composerArg, Object flagsArg) {
        int mode = this.kind;
        k_2 composer = (k_2) composerArg;
        ((Integer) flagsArg).intValue();

        switch (mode) {
            case 0:
                // The lowest bit is forced on before s_2.O; for example, a target of 4 becomes 5,
                // and 5 stays 5.
                int changedFlags = s_2.O(target | 1);
                CameraPermissionHandlerKt.CollectRequestPermissionEvents(
                        (PermissionHandler) callback,
                        composer,
                        changedFlags
                );
                return q_2.a;

            default:
                int frameFlags = s_2.O(target | 1);
                LogViewerScreen.showEmptyLogs(
                        (a_2) callback,
                        composer,
                        frameFlags
                );
                return q_2.a;
        }
    }
}
