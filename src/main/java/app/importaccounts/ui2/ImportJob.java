/*
 * Forwards its stored entries, modifier, source, label and mode, plus the composer it receives, to
 * BulletList and returns q_2.a.
 */
package app.importaccounts.ui2;

import E1.H_2;
import E1.s_2;

import L0.k_2;

import X0.h_2;

import cc.q_2;

import java.util.List;

import pc.p_2;

public final class ImportJob implements p_2 {
    public final List entries;
    public final String label;
    public final h_2 scope;
    public final H_2 source;

    public ImportJob(List entries, h_2 modifier, H_2 source, String label, int flags, int mode) {
        this.scope = modifier;
        this.source = source;
        this.label = label;
        this.entries = entries;
        this.mode = mode;
    }

    public final int mode;

    @Override
    public final Object l(Object p1, Object p2) {
        k_2 composer = (k_2) p1;
        ((Integer) p2).intValue();
        // mode goes last, after s_2.O(1), so the argument order differs from the constructor's.
        BulletListKt.BulletList(this.entries, this.scope, this.source, this.label, composer, s_2.O(1), this.mode);
        return q_2.a;
    }
}
