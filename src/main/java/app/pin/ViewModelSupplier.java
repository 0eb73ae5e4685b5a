/*
 * Returns one of two values from b, chosen by kind. Kind 0 sends 6 to an l_2 callback and returns
 * q_2.a. Any other kind reads b() from the h field of a B_2 store.
 */
package app.pin;

import t0.B_2;

import cc.q_2;

import pc.a_2;
import pc.l_2;

public final class ViewModelSupplier implements a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;

    public ViewModelSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                Integer code = 6;
                ((l_2) this.source).p(code);
                return q_2.a;

            default:
                B_2 store = (B_2) this.source;
                // The value is read fresh on each call, so repeated calls can return different
                // results.
                return store.h.b();
        }
    }
}
