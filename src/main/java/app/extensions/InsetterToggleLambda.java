/*
 * Calls ac.e_2.a on the given insetter with the stored enabled flag, a kind-0 FolderCheckLambda
 * that calls a() on its argument, and the constant 252, then returns cc.q_2.a.
 */
package app.extensions;

public final class InsetterToggleLambda implements pc.l_2 {

    public final boolean enabled;

    public InsetterToggleLambda(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object p(Object arg0) {
        ac.e_2 insetter = (ac.e_2) arg0;
        FolderCheckLambda folderCheck = new FolderCheckLambda(0);
        ac.e_2.a(insetter, enabled, folderCheck, 252);
        return cc.q_2.a;
    }
}
