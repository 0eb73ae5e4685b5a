/*
 * Defers a call to SuggestedSitesList until the runtime invokes it. The constructor stores the
 * state, a modifier, two Bc.b_2 lists, seven callbacks and two ints. invoke forwards all of them
 * in constructor order, together with the Composer it receives.
 */
package com.dranenix.authenticator.ui.pairing.options;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* Recomposes the suggested sites list with the captured arguments. */
public final class AddAccountOptionsLambda implements Function2 {
    public final Bc.b_2 $accounts;
    /**
     * Holds the Modifier, which is the second argument to SuggestedSitesList.
     */
    public final Modifier $composer;
    public final Bc.b_2 $display;
    /**
     * Holds the AddAccountState from the first constructor parameter, which is also the first
     * argument passed on.
     */
    public final AddAccountState $modifier;
    public final Function1 $onBack;
    public final Function1 $onClose;
    public final Function0 $onDone;
    public final Function0 $onEdit;
    public final Function0 $onMove;
    public final Function0 $onSynced;
    public final Function1 $onToggle;
    public final int $$changed;
    public final int $$default;

    /**
     * Field names differ from the parameters, but invoke reads the fields back in constructor
     * order; for example, function12 is stored in $onToggle and arrives as the sixth argument.
     */
    public AddAccountOptionsLambda(AddAccountState addAccountState, Modifier modifier, Bc.b_2 persistentList, Bc.b_2 persistentList2, Function1 function1, Function1 function12, Function1 function13, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i, int i2) {
        this.$modifier = addAccountState;
        this.$composer = modifier;
        this.$accounts = persistentList;
        this.$display = persistentList2;
        this.$onBack = function1;
        this.$onToggle = function12;
        this.$onClose = function13;
        this.$onMove = function02;
        this.$onEdit = function03;
        this.$onSynced = function04;
        this.$onDone = function05;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The stored changed value has its lowest bit forced on before going through E1.s_2.O, so
        // 4 becomes 5 and 5 stays 5; $$default is passed through as is.
        AddAccountOptionsKt.SuggestedSitesList(this.$modifier, this.$composer, this.$accounts, this.$display, this.$onBack, this.$onToggle, this.$onClose, this.$onMove, this.$onEdit, this.$onSynced, this.$onDone, composer, E1.s_2.O(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
