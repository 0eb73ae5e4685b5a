/*
 * Click handler that reads the link of the state's site at click time, passes it to the stored
 * callback and returns Unit.
 */
package com.dranenix.authenticator.ui.promo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PromoLinkClickAction implements Function0 {
    public final Function1 onLink;
    public final PromoState state;

    public PromoLinkClickAction(PromoState promoState, Function1 function1) {
        this.onLink = function1;
        this.state = promoState;
    }

    @Override
    public final Object invoke() {
        // The link is read on each invoke, not captured at construction.
        String link = this.state.site.getLink();
        this.onLink.invoke(link);
        return Unit.INSTANCE;
    }
}
