/*
 * Keeps the arguments of a ButtonsKt.FilledButton call: seven values plus two flag ints. When l is
 * invoked, it replays that call with the given composer and returns cc.q_2.a.
 */
package app.ui.buttons;

public final class ColumnContentWithBadge implements pc.p_2 {
    public final DialogState cipher;
    public final pc.a_2 onClick;
    public final String label;
    public final boolean enabled;
    public final ChallengeDialogState state;
    public final T0.a_2 icon;
    public final String badgeText;
    public final int changedFlags;
    public final int defaultFlags;

    public ColumnContentWithBadge(DialogState cipher, pc.a_2 onClick, String label, boolean enabled, ChallengeDialogState state, T0.a_2 icon, String badgeText, int changedFlags, int defaultFlags) {
        this.cipher = cipher;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.icon = icon;
        this.badgeText = badgeText;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        L0.k_2 composer = (L0.k_2) composable;
        // Only changedFlags is ORed with 1 and passed through E1.s_2.O, so a stored 0 is sent as
        // O(1); defaultFlags goes to FilledButton exactly as stored.
        int safeChanged = E1.s_2.O(changedFlags | 1);
        int h2 = defaultFlags;
        ButtonsKt.FilledButton(this.cipher, this.onClick, this.label, this.enabled, this.state, this.icon, this.badgeText, composer, safeChanged, h2);
        return cc.q_2.a;
    }
}
