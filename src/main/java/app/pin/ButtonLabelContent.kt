/*
 * Shows the label of a text button for one of two DialogState values. Ordinal 0 shows only the
 * info_transfer_data string. Ordinal 1 shows a plus icon tinted with the theme's primary icon
 * color, a spacer of 12 and the data_transfer_reason string. Every branch wraps its content
 * between a J call with its own key and an x call.
 */
package app.pin

import L0.k_2
import cloudsync.ScryptPrimitives
import app.resources.StringResources
import app.theme.ThemeColors
import app.theme.ThemeLocals
import com.dranenix.authenticator.R
import s0.X_2

/**
 * Label of a text button: text alone, or an icon and a spacer before the text, depending on [state].
 */
class ButtonLabelContent(
    @JvmField val state: DialogState,
) : Function3<X_2, k_2, Int, Unit> {
    override fun invoke(scope: X_2, composer: k_2, changed: Int) {
        // Drawing is skipped when changed masked with 17 equals 16 and composer.A() is true, and
        // then only composer.e() runs.
        if ((changed and 17) != 16 || !composer.A()) {
            val comp = composer
            when (state.ordinal) {
                0 -> {
                    comp.J(-1298009044)
                    E0.X3_2.b(
                        StringResources.stringResource(R.string.info_transfer_data, comp),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, comp, 0, 0, 131070,
                    )
                    comp.x()
                }

                1 -> {
                    comp.J(-1297868149)
                    // The icon call also takes the retention_reason_short string as its second
                    // argument. The tint is the value comp.B returns for ThemeLocals.LocalColors,
                    // cast to ThemeColors.
                    E0.A1_2.a(
                        A1.c_2.a(R.drawable.icon_plus_outlined, comp, 0),
                        StringResources.stringResource(R.string.retention_reason_short, comp),
                        null,
                        (comp.B(ThemeLocals.LocalColors) as ThemeColors).icon.primary,
                        comp,
                        0,
                        4,
                    )
                    ScryptPrimitives.horizontalSpace(comp, androidx.compose.foundation.layout.f_2.m(X0.h_2.a_2.s, 12))
                    val c = StringResources.stringResource(R.string.data_transfer_reason, comp)
                    E0.X3_2.b(
                        c,
                        null,
                        0L, 0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        comp,
                        0,
                        0,
                        131070,
                    )
                    comp.x()
                }

                else -> {
                    // Any other ordinal still opens and closes its J and x pair before the
                    // exception is thrown, so the calls stay paired on this path too.
                    comp.J(1620695360)
                    comp.x()
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            composer.e()
        }
    }
}
