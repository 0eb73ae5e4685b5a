/*
 * Takes the Composer as its first argument; everything else MitaLinScreen receives comes from the
 * fields captured at construction.
 */
package com.dranenix.authenticator.ui.security.checkup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback that redraws MitaLinScreen with the captured state, modifier and
 * click handlers.
 */
public final class MitaLinScreenContent implements Function2 {
    /**
     * The caller's changed-flag mask; invoke ORs in 1 before updateChangedFlags, so for example 0
     * is passed on as updateChangedFlags(1).
     */
    public final int changedFlags;
    /**
     * Holds the MitaLinState passed first to MitaLinScreen; stateHolder holds the Modifier passed
     * second.
     */
    public final MitaLinState modifier;
    public final Function1 onAccountClick;
    public final Function0 onBackClick;
    public final Function1 onMenuClick;
    public final Function1 onRemoveClick;
    /**
     * Default-argument mask passed to MitaLinScreen unchanged on every run.
     */
    public final int defaultFlags;
    public final Modifier stateHolder;

    public MitaLinScreenContent(MitaLinState mitaLinState, Modifier modifier2, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.modifier = mitaLinState;
        this.stateHolder = modifier2;
        this.onBackClick = function0;
        this.onAccountClick = function1;
        this.onRemoveClick = function12;
        this.onMenuClick = function13;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The int argument is unboxed but not used; only the captured flags reach MitaLinScreen.
        MitaLinScreenKt.MitaLinScreen(this.modifier, this.stateHolder, this.onBackClick, this.onAccountClick, this.onRemoveClick, this.onMenuClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
