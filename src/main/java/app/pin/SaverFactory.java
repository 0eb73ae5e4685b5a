/*
 * Serves two p_2 roles, chosen by the constructor. Kind 0 draws the empty PIN-pad key, ignores its
 * second argument and returns q_2.a. Kind 1 acts as a Saver body that turns a
 * SwipeableNumberPickerState into its saveable form.
 */
package app.pin;

import cc.q_2;

import L0.k_2;

import E1.s_2;

import numberpicker.SwipeableNumberPickerState;

import pc.p_2;

public final class SaverFactory implements p_2 {
    public final /* synthetic */ int kind;

    /**
     * The argument is not stored; this constructor always selects kind 0.
     */
    public SaverFactory(int kind) {
        this.kind = 0;
    }

    public SaverFactory() {
        this.kind = 1;
    }

    @Override
    public final Object l(Object left, Object right) {
        switch (this.kind) {
            case 0:
                k_2 composerObj = (k_2) left;
                ((Integer) right).intValue();
                // Fixed flags of 1 go through s_2.O, so no caller-supplied flags reach emptyKey.
                PinPadScreenKt.emptyKey(s_2.O(1), composerObj);
                return q_2.a;

            default:
                U0.p_2 scope = (U0.p_2) left;
                SwipeableNumberPickerState state = (SwipeableNumberPickerState) right;

                qc.k_2.e(scope, "$this$Saver");
                qc.k_2.e(state, "original");

                // Only the current value from valueState.c() and the selectable numbers are saved,
                // not the whole state object.
                return new SwipeableNumberPickerState.SwipeableNumberPickerStateSaveable(
                        state.valueState.c(),
                        state.selectableNumbers
                );
        }
    }
}
