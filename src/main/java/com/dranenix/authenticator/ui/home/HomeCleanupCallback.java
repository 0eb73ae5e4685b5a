/*
 * Implements Xb.b_2: when a() runs, it passes the owning TotpItemRevealer's scope and null to
 * Ec.F_2.c.
 */
package com.dranenix.authenticator.ui.home;

public final class HomeCleanupCallback implements Xb.b_2 {
    public final TotpItemRevealer owner;

    public HomeCleanupCallback(TotpItemRevealer totpItemRevealer) {
        this.owner = totpItemRevealer;
    }

    @Override
    public final void a() {
        Ec.F_2.c(this.owner.scope, null);
    }
}
