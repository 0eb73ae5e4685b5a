/*
 * Captures every argument of one promoScreen call so the Compose runtime can replay that call with
 * a new Composer. invoke takes the Composer and an int it drops, then forwards everything stored
 * here unchanged except the changed flags.
 */
package com.dranenix.authenticator.ui.promo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromoComposableLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Changed-bit mask from the original call. invoke sets its lowest bit and passes it through
     * updateChangedFlags before reuse.
     */
    public final int changedFlags;
    public final Function1 onLinkClick;
    public final Function0 onThirdAction;
    public final Function0 onFourthAction;
    public final PromoState state;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    /**
     * Default-argument mask, forwarded to promoScreen as is.
     */
    public final int defaultFlags;

    public PromoComposableLambda(Modifier modifier, PromoState promoState, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, Function0 onFourthAction, Function1 onLinkClick, int i, int i2) {
        this.modifier = modifier;
        this.state = promoState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onLinkClick = onLinkClick;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask is rewritten. The second invoke argument is unboxed but never
        // used, so every replay takes both masks from the stored values.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onLinkClick;
        int i = this.defaultFlags;
        PromoScreenKt.promoScreen(this.modifier, this.state, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, function1, composer, iUpdateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
