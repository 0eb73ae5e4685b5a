/*
 * Predicate over Totp accounts: invoke returns Boolean.TRUE exactly when the account's groupId
 * equals the id stored at construction. A null argument throws.
 */
package com.dranenix.authenticator.ui.reorder;

import app.database.Totp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountGroupPredicate implements Function1 {
    public final int groupId;

    public AccountGroupPredicate(int i) {
        this.groupId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Totp totp = (Totp) obj;
        Intrinsics.checkNotNullParameter(totp, "account");
        return Boolean.valueOf(totp.groupId == this.groupId);
    }
}
