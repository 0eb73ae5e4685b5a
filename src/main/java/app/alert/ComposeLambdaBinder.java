/*
 * Adapts three composable calls to the two-argument pc.p_2 interface. l casts its first argument
 * to L0.k_2, unboxes the second, and passes the captured fields to the call that classId selects.
 * The five-argument constructor fixes classId at 0, the report-problem path. The six-argument one
 * takes classId from its last parameter: 1 gives the next-code placement selector, any other value
 * the theme selector. Fields are held as Object or interface types and cast back at the call, so
 * each constructor's argument order must match the branch that later reads them.
 */
package app.alert;

import com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorKt;
import com.dranenix.authenticator.ui.settings.section.codes.nextcode.NextCodePlacementSelectorState;
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialogKt;
import com.dranenix.authenticator.ui.theme.ThemeSelectorDialogState;

public final class ComposeLambdaBinder implements pc.p_2 {
    public final int classId;
    public final Object owner;
    public final pc.a_2 $closeApp;
    public final Object $modifier;
    public final Object content;

    public ComposeLambdaBinder(Object obj, X0.h_2 modifier, pc.l_2 function1, pc.a_2 function0, int i, int i2) {
        this.classId = i2;
        this.owner = obj;
        this.$modifier = modifier;
        this.content = function1;
        this.$closeApp = function0;
    }

    /**
     * Stores function02 in $modifier and the companion in content, so case 0 reads $modifier as a
     * second pc.a_2, not as a modifier.
     */
    public ComposeLambdaBinder(ImportSource importSource, pc.a_2 function0, pc.a_2 function02, X0.h_2.a_2 companion, int i) {
        this.classId = 0;
        this.owner = importSource;
        this.$closeApp = function0;
        this.$modifier = function02;
        this.content = companion;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        switch (this.classId) {
            case 0:
                // The unboxed Integer is discarded, but the cast still throws ClassCastException
                // for a non-Integer and NullPointerException for null.
                composer2 = (L0.k_2)composer2;
                ((Integer)n2).intValue();
                // Case 0 passes the fixed value 1 to E1.s_2.O. The other cases pass 49, which
                // equals 48 | 1, so every branch sets the low bit.
                int n3 = E1.s_2.O(1);
                ReportProblemDialogKt.showReportProblemDialog((ImportSource)this.owner, this.$closeApp, (pc.a_2)this.$modifier, (X0.h_2.a_2)this.content, (L0.k_2)composer2, n3);
                return cc.q_2.a;
            case 1:
                composer2 = (L0.k_2)composer2;
                ((Integer)n2).intValue();
                int n4 = E1.s_2.O(49);
                NextCodePlacementSelectorKt.NextCodePlacementSelector((NextCodePlacementSelectorState)this.owner, (X0.h_2)this.$modifier, (pc.l_2)this.content, this.$closeApp, (L0.k_2)composer2, n4);
                return cc.q_2.a;
            default:
                composer2 = (L0.k_2)composer2;
                ((Integer)n2).intValue();
                int n5 = E1.s_2.O(49);
                ThemeSelectorDialogKt.ThemeSelectorDialog((ThemeSelectorDialogState)this.owner, (X0.h_2)this.$modifier, (pc.l_2)this.content, this.$closeApp, (L0.k_2)composer2, n5);
                return cc.q_2.a;
        }
    }
}
