/*
 * Dispatches b on kind. Kind 0 calls reset on the PermissionHandler held in task, and kind 1 calls
 * cancel(true) on it; both return q_2.a. Any other kind returns a new FragmentLambda built from
 * task.
 */
package app.permission;

import app.bridge.FragmentLambda;

import L0.t0_2;

import cc.q_2;

import pc.a_2;

public final class CancellableTaskSupplier implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object task;

    public CancellableTaskSupplier(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                ((PermissionHandler) this.task).reset();
                return q_2.a;

            case 1:
                ((PermissionHandler) this.task).cancel(true);
                return q_2.a;

            default:
                // Unlike the other branches, this returns a new object, and task must be a t0_2
                // here.
                return new FragmentLambda(1, (t0_2) task);
        }
    }
}
