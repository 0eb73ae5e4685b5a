package app.ui.compose2

import E1.F_2
import E1.H_2
import E1.y_2

import J1.B_2

import L0.k_2

import X0.h_2

import android.content.Context

import theme.AppColors
import theme.ColorLocals
import theme.TextColors

import typography.AppTypography
import app.typography.CacheHolder

import w1.J_2

import z0.A_2

fun ConsentText(modifier: h_2, parentComposer: k_2, changed: Int) {
    val composer = parentComposer.v(-380448217)
    if ((changed and 3) == 2 && composer.A()) {
        composer.e()
    } else {
        val context = composer.B(J_2.b_4) as Context
        composer.J(-1015974167)
        val builder = E1.b_2.a_2()
        val firstLinkText = X5.b_2.F(2131951963, composer)
        val firstLinkTarget = X5.b_2.F(2131951988, composer)
        val secondLinkText = X5.b_2.F(2131951962, composer)
        val secondLinkTarget = X5.b_2.F(2131951985, composer)
        // Both link texts are formatted into the full text. The ranges below rely on them
        // appearing verbatim in it.
        val fullText = X5.b_2.G(2131952432, arrayOf<Any?>(firstLinkText, secondLinkText), composer)
        builder.s.append(fullText)
        val colorsLocal = ColorLocals.localColors
        val textColors: TextColors = (composer.B(colorsLocal) as AppColors).text
        val fontWeight = B_2.A
        val linkColor = textColors.link
        val linkStyle = y_2(linkColor, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530)

        // First link: style the range of its text and attach a click listener.
        val firstStart = fullText.indexOf(firstLinkText)
        // indexOf returns -1 if the text is missing, giving an invalid range. For "Read Terms now"
        // with "Terms", start is 5 and end is 10.
        val firstEnd = firstLinkText.length + firstStart
        builder.a(linkStyle, firstStart, firstEnd)
        val firstLinkStyles = F_2(linkStyle, 14)
        // Opens a group that composer.U(false) below must close.
        composer.J(1616680630)
        // The listener is rebuilt only when the context or target changes. Otherwise the
        // remembered instance is reused.
        val firstInvalid = composer.n(context) or composer.I(firstLinkTarget)
        var firstListener = composer.g()
        val empty = k_2.a_2.a
        // The empty sentinel means nothing has been remembered yet, as on first composition.
        if (firstInvalid || firstListener === empty) {
            firstListener = FirstLinkListener(context, firstLinkTarget)
            composer.y(firstListener)
        }
        val firstLinkListener = firstListener as E1.g_2
        composer.U(false)
        val firstLink = E1.f_2.b_2(firstLinkTarget, firstLinkStyles, firstLinkListener)
        val annotations = builder.v
        annotations.add(E1.b_2.a_2.a_3(firstStart, firstEnd, firstLink))

        // Second link, handled the same way.
        val secondStart = fullText.indexOf(secondLinkText)
        val secondEnd = secondLinkText.length + secondStart
        builder.a(linkStyle, secondStart, secondEnd)
        val secondLinkStyles = F_2(linkStyle, 14)
        composer.J(1616700049)
        val secondInvalid = composer.n(context) or composer.I(secondLinkTarget)
        var secondListener = composer.g()
        if (secondInvalid || secondListener === empty) {
            secondListener = SecondLinkListener(context, secondLinkTarget)
            composer.y(secondListener)
        }
        val secondLinkListener = secondListener as E1.g_2
        composer.U(false)
        val secondLink = E1.f_2.b_2(secondLinkTarget, secondLinkStyles, secondLinkListener)
        annotations.add(E1.b_2.a_2.a_3(secondStart, secondEnd, secondLink))

        // Built only after both styles and both link annotations have been added.
        val annotatedText = builder.c()
        // Closes the group opened at composer.J(-1015974167).
        composer.U(false)
        A_2.a(
            annotatedText,
            modifier,
            H_2.a(
                (composer.B(CacheHolder.localTypography) as AppTypography).caption().regular(),
                (composer.B(colorsLocal) as AppColors).text.secondary,
                0L, null, null, 0L, 0L, null, null,
                16744446
            ),
            null, 0, false, 0, 0, null, null, composer, 48, 1016
        )
    }
    val scope = composer.W()
    if (scope != null) {
        scope.d = ConsentTextRestart(modifier, changed)
    }
}
