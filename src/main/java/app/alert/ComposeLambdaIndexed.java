/*
 * Holds a pc.a_2, an owner object and a flag value, and l routes them to one of three composables
 * picked by i. 0 gives action content, 1 the action footer, and anything else the camera
 * permission request. The owner's type depends on the branch: X0.h_2.a_2 for 0 and 1,
 * PermissionHandler otherwise.
 */
package app.alert;

import app.permission.CameraPermissionHandlerKt;
import app.permission.PermissionHandler;

public final class ComposeLambdaIndexed implements pc.p_2 {
    public final int i;
    public final Object owner;
    public final pc.a_2 $content;
    public final int $$changed;

    /**
     * This constructor always selects branch 2, the permission-request path. The value passed as i
     * becomes $$changed, not the branch index.
     */
    public ComposeLambdaIndexed(PermissionHandler permissionHandler, pc.a_2 function0, int i) {
        this.i = 2;
        this.owner = permissionHandler;
        this.$content = function0;
        this.$$changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                L0.k_2 composer = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                // Both this branch and the footer branch cast owner to X0.h_2.a_2 and pass it
                // after the callback.
                ActionContentKt.ActionContent(this.$content, (X0.h_2.a_2) this.owner, composer, E1.s_2.O(this.$$changed | 1));
                return cc.q_2.a;
            case 1:
                L0.k_2 composer2 = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                ActionFooterKt.ActionFooter(this.$content, (X0.h_2.a_2) this.owner, composer2, E1.s_2.O(this.$$changed | 1));
                return cc.q_2.a;
            default:
                L0.k_2 composer3 = (L0.k_2) obj;
                ((Integer) obj2).intValue();
                CameraPermissionHandlerKt.HandleCameraPermissionRequest((PermissionHandler) this.owner, this.$content, composer3, E1.s_2.O(this.$$changed | 1));
                return cc.q_2.a;
        }
    }

    /**
     * Only i10 of 0 or 1 fits this constructor, because any other value reaches the branch that
     * casts owner, an X0.h_2.a_2 here, to PermissionHandler.
     */
    public ComposeLambdaIndexed(pc.a_2 function0, X0.h_2.a_2 companion, int i, int i10) {
        this.i = i10;
        this.owner = companion;
        this.$content = function0;
        this.$$changed = i;
    }
}
