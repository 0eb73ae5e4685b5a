/*
 * Compose restart lambda for the result screen: when invoked with a Composer, it redraws
 * ResultScreenKt.ResultContent with the captured ResultType and Modifier.
 */
package com.dranenix.authenticator.ui.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultScreenContent implements Function2 {
    public final ResultType resultType;
    public final Modifier stateHolder;

    public ResultScreenContent(ResultType resultType2, Modifier modifier, int i) {
        this.resultType = resultType2;
        this.stateHolder = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is ignored; the changed flags always come from updateChangedFlags
        // applied to the fixed value 49.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        ResultScreenKt.ResultContent(this.resultType, this.stateHolder, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
