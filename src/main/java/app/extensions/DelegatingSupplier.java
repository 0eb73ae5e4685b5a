/*
 * Supplies a value from a B_2 source, chosen by kind. Kind 0 returns source.h(); every other kind
 * returns c() reached through source.d.b.
 */
package app.extensions;

import t0.B_2;

public final class DelegatingSupplier implements pc.a_2 {

    public final int kind;

    public final B_2 source;

    public DelegatingSupplier(B_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                return source.h();
            }
            case 1:
            default:
                return source.d.b.c();
        }
    }
}
