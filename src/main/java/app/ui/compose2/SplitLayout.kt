package app.ui.compose2

import E0.X3_2

import E1.H_2

import L0.k_2

import X0.h_2

import l0.Q_2

import n0.t0_2

import s0.p_2

import app.extensions.SpannedTextKt

import theme.AppColors
import theme.ColorLocals

import typography.AppTypography
import app.typography.CacheHolder

import windowsize.WindowSizes

/**
 * A box holding a scrolling, 16-padded column (content, title slot, body slot) plus a bottom
 * gradient that appears while scrolling is possible.
 */
fun SplitLayout(
    content: T0.a_2,
    content2: T0.a_2,
    content3: T0.a_2,
    modifier: h_2,
    isSplit: t0_2?,
    parentComposer: k_2,
    changed: Int,
) {
    val composer = parentComposer.v(2027123078)
    // Each parameter owns its own bit slot in dirty. Here 4 means changed and 2 means same, unless
    // the caller already filled the slot.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.n(content)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.n(content2)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.n(content3)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.I(modifier)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        // isSplit is never compared. Its slot is always set to 0x2000.
        dirty = dirty or 0x2000
    }
    val scrollState: t0_2?
    if ((dirty and 0x2493) == 9362 && composer.A()) {
        composer.e()
        scrollState = isSplit
    } else {
        composer.q0()
        val flags: Int
        if ((changed and 1) != 0 && !composer.b0()) {
            composer.e()
            // isSplit's bits are cleared in both branches, so later slot arithmetic ignores them.
            flags = dirty and 0xe000.inv()
            scrollState = isSplit
        } else {
            // The scroll state always falls back to a remembered one.
            scrollState = B4.h_2.r(composer)
            flags = dirty and 0xe000.inv()
        }
        composer.V()
        val canScroll = SpannedTextKt.rememberCanScroll(scrollState, composer, 0)
        val widthClass = (composer.B(WindowSizes.localWindowSizeClass) as K0.b_2).b
        // Width class 0 gets 16 of header spacing, all others 32. Title spacing is 12 for class 0,
        // 32 for wideWidthClass and 16 otherwise.
        val headerSpacing = if (K0.a_2.g(widthClass, 0)) 16f else 32f
        val titleSpacing = if (K0.a_2.g(widthClass, 0)) {
            12f
        } else if (!K0.a_2.g(widthClass, WindowSizes.wideWidthClass)) {
            16f
        } else {
            32f
        }

        // Outer box holding the scrollable column and the bottom gradient.
        val boxPolicy = s0.h_2.e(X0.b_2.a_2.a, false)
        val boxHash = composer.P
        val boxLocals = composer.Q()
        val boxModifier = X0.g_2.c(composer, modifier)
        val nodeFactory = v1.g_2.a_2.b_4
        composer.z()
        if (composer.O) {
            composer.i(nodeFactory)
        } else {
            composer.r()
        }
        val applyPolicy = v1.g_2.a_2.e
        B4.h_2.s(composer, boxPolicy, applyPolicy)
        val applyLocals = v1.g_2.a_2.d_4
        B4.h_2.s(composer, boxLocals, applyLocals)
        val applyHash = v1.g_2.a_2.f
        if (composer.O || composer.g() != boxHash) {
            h9.c_2.e(boxHash, composer, boxHash, applyHash)
        }
        val applyModifier = v1.g_2.a_2.c_5
        B4.h_2.s(composer, boxModifier, applyModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val baseModifier = h_2.a_2.s

        // Scrollable, padded column with the three content slots.
        val columnModifier = androidx.compose.foundation.layout.e_2.e(B4.h_2.w(baseModifier, scrollState), 16f)
        val horizontalAlignment = X0.b_2.a_2.n
        val columnPolicy = p_2.a(s0.c_2.d, horizontalAlignment, composer, 54)
        val columnHash = composer.P
        val columnLocals = composer.Q()
        val columnNodeModifier = X0.g_2.c(composer, columnModifier)
        composer.z()
        if (composer.O) {
            composer.i(nodeFactory)
        } else {
            composer.r()
        }
        B4.h_2.s(composer, columnPolicy, applyPolicy)
        B4.h_2.s(composer, columnLocals, applyLocals)
        if (composer.O || composer.g() != columnHash) {
            h9.c_2.e(columnHash, composer, columnHash, applyHash)
        }
        B4.h_2.s(composer, columnNodeModifier, applyModifier)
        // Passes content's own bits on.
        content.l(composer, flags and 0xe)
        C7.h_2.h(composer, androidx.compose.foundation.layout.f_2.b(baseModifier, headerSpacing))
        // Opens the group closed by composer.U(false) after the title style is built.
        composer.J(1235978398)
        val titleBase: H_2
        if (WindowSizes.isCompactScreen(composer)) {
            composer.J(1493821959)
            titleBase = (composer.B(CacheHolder.localTypography) as AppTypography).title().compact()
            composer.U(false)
        } else {
            composer.J(1493823560)
            titleBase = (composer.B(CacheHolder.localTypography) as AppTypography).title().regular()
            composer.U(false)
        }
        val colorsLocal = ColorLocals.localColors
        val titleStyle = H_2.a(
            titleBase, (composer.B(colorsLocal) as AppColors).text.primary,
            0L, null, null, 0L, 0L, null, null, 16744446
        )
        composer.U(false)
        // content2's bits sit at 0x70, so they pass unchanged.
        X3_2.a(titleStyle, content2, composer, flags and 0x70)
        C7.h_2.h(composer, androidx.compose.foundation.layout.f_2.b(baseModifier, titleSpacing))
        composer.J(1752148164)
        val bodyBase: H_2
        if (WindowSizes.isCompactScreen(composer)) {
            composer.J(2111316081)
            bodyBase = (composer.B(CacheHolder.localTypography) as AppTypography).body().compact()
            composer.U(false)
        } else {
            composer.J(2111317586)
            bodyBase = (composer.B(CacheHolder.localTypography) as AppTypography).body().regular()
            composer.U(false)
        }
        val bodyStyle = H_2.a(
            bodyBase, (composer.B(colorsLocal) as AppColors).text.primary,
            0L, null, null, 0L, 0L, null, null, 16777214
        )
        composer.U(false)
        // Shifting moves content3's bits down to content2's position. Its 0x180 slot becomes 0x30.
        X3_2.a(bodyStyle, content3, composer, (flags shr 3) and 0x70)
        // Closes the column node. The box node is closed further down.
        composer.U(true)

        // Bottom gradient, shown depending on the scroll state.
        val gradientModifier = boxScope.f(androidx.compose.foundation.layout.f_2.a, X0.b_2.a_2.h)
        // The gradient is visible only while canScroll is true.
        androidx.compose.animation.a_2.c(
            canScroll.value as Boolean, gradientModifier, Q_2.b(null, 3), Q_2.c(null, 3), null,
            ComposableSingletons.animatedContentLambda, composer, 200064, 16
        )
        // Closes the outer box. It must pair with the box's composer.z().
        composer.U(true)
    }
    val scope = composer.W()
    if (scope != null) {
        // Passes the resolved scrollState, so a restart keeps the same state instead of building a
        // new one.
        scope.d = SplitLayoutRestart(content, content2, content3, modifier, scrollState, changed)
    }
}
