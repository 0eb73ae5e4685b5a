/*
 * Stores the arguments of a ButtonsKt.TextButton call and replays them in l with the composer it
 * receives, returning cc.q_2.a.
 */
package app.ui.buttons;

public final class ColumnContentWithLabel implements pc.p_2 {
    public final DialogState cipher;
    public final pc.a_2 onClick;
    public final String label;
    public final ChallengeDialogState state;
    public final String hint;
    public final int changedFlags;
    public final int defaultFlags;

    public ColumnContentWithLabel(DialogState cipher, pc.a_2 onClick, String label, ChallengeDialogState state, String hint, int changedFlags, int defaultFlags) {
        this.cipher = cipher;
        this.onClick = onClick;
        this.label = label;
        this.state = state;
        this.hint = hint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // The lowest bit is forced on before E1.s_2.O, so a stored 4 is passed as O(5);
        // defaultFlags is handed over unchanged as the final argument.
        int safeChanged = E1.s_2.O(changedFlags | 1);
        int h2 = defaultFlags;
        ButtonsKt.TextButton(this.cipher, this.onClick, this.label, this.state, this.hint, composer, safeChanged, h2);
        return cc.q_2.a;
    }
}
