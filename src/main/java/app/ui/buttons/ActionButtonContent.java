/*
 * Holds the arguments for one of two different calls, chosen by the constructor used: the
 * DialogState constructor sets index 0 and l replays ButtonsKt.OutlinedButton, while the
 * TransferAccountsSectionState constructor sets index 1 and l replays
 * TransferAccountsScreenKt.TransferAccountsScreen. Both paths pass l's composer through, set bit 0
 * of changedFlags before E1.s_2.O, and pass changedFlags3 unchanged.
 */
package app.ui.buttons;

import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsScreenKt;
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionState;

public final class ActionButtonContent implements pc.p_2 {
    public final Object cipher;
    public final pc.a_2 onClick;
    public final Object text;
    public final Object state;
    public final Object tag;
    public final int changedFlags;
    public final int changedFlags3;
    /**
     * The constructors set only 0 or 1, and any value other than 0 takes the default branch in l.
     */
    public final int index;

    public ActionButtonContent(DialogState cipher, pc.a_2 onClick, String text, ChallengeDialogState state, String tag, int changedFlags, int defaultFlags) {
        this.index = 0;
        this.cipher = cipher;
        this.onClick = onClick;
        this.text = text;
        this.state = state;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.changedFlags3 = defaultFlags;
    }

    /**
     * The fields are reused for other types here: cipher gets state, text gets modifier, onClick
     * gets content, tag gets content2 and state gets icon, and the default branch casts them back
     * using exactly that mapping.
     */
    public ActionButtonContent(TransferAccountsSectionState state, X0.h_2 modifier, pc.a_2 content, pc.a_2 content2, pc.a_2 icon, int changedFlags, int defaultFlags) {
        this.index = 1;
        this.cipher = state;
        this.text = modifier;
        this.onClick = content;
        this.tag = content2;
        this.state = icon;
        this.changedFlags = changedFlags;
        this.changedFlags3 = defaultFlags;
    }

    @Override
    public Object l(Object composable, Object changed) {
        // Each branch's casts fit only the constructor that set that index, so moving a field
        // assignment in either constructor makes these casts throw ClassCastException.
        switch (this.index) {
            case 0:
            {
                L0.k_2 composer = (L0.k_2) composable;
                int safeChanged = E1.s_2.O(changedFlags | 1);
                String tag = (String) this.tag;
                int h2 = changedFlags3;
                ButtonsKt.OutlinedButton((DialogState) this.cipher, this.onClick, (String) this.text, (ChallengeDialogState) this.state, tag, composer, safeChanged, h2);
                return cc.q_2.a;
            }
            default:
            {
                L0.k_2 composer = (L0.k_2) composable;
                int safeChanged = E1.s_2.O(changedFlags | 1);
                pc.a_2 state = (pc.a_2) this.state;
                int h2 = changedFlags3;
                TransferAccountsScreenKt.TransferAccountsScreen((TransferAccountsSectionState) this.cipher, (X0.h_2) this.text, this.onClick, (pc.a_2) this.tag, state, composer, safeChanged, h2);
                return cc.q_2.a;
            }
        }
    }
}
