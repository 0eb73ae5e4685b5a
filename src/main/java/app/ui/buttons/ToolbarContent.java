/*
 * Stores the arguments of ButtonVariantsKt.OutlinedButton, among them an actions value that is
 * itself a pc.p_2 like this class. l replays the call with the composer it is given.
 */
package app.ui.buttons;

public final class ToolbarContent implements pc.p_2 {
    public final pc.a_2 onClick;
    public final X0.h_2 modifierState;
    public final boolean enabled;
    public final aa.a_2 icon;
    public final e1.t_2 shape;
    public final String title;
    public final pc.p_2 actions;
    public final int changedFlags;
    public final int changedFlags3;

    public ToolbarContent(pc.a_2 onClick, X0.h_2 modifierState, boolean enabled, aa.a_2 icon, e1.t_2 shape, String title, pc.p_2 actions, int changedFlags, int changedFlags3) {
        this.onClick = onClick;
        this.modifierState = modifierState;
        this.enabled = enabled;
        this.icon = icon;
        this.shape = shape;
        this.title = title;
        this.actions = actions;
        this.changedFlags = changedFlags;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // Bit 0 of changedFlags is set before E1.s_2.O, so a stored 12 becomes O(13);
        // changedFlags3 reaches OutlinedButton unchanged as its last argument, with no O call.
        int safeChanged = E1.s_2.O(changedFlags | 1);
        pc.p_2 actions = this.actions;
        ButtonVariantsKt.OutlinedButton(
                this.onClick,
                this.modifierState,
                this.enabled,
                this.icon,
                this.shape,
                this.title,
                actions,
                composer,
                safeChanged,
                this.changedFlags3);
        return cc.q_2.a;
    }
}
