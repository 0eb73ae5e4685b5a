/*
 * Builds the screen that shows exported account QR codes, as composable functions that each take a
 * composer and change flags. ExportContent resolves its default arguments and passes two lambdas
 * to ba.e_2.a: one draws the top bar from ExportTitleContent and NavigateBackContent, and the
 * other draws a centred column with a title, a description, an optional notice, the code area and
 * an optional swipe tip. The code area is MultipleAccountsPager when a multiple-account export
 * holds more than one code, and SingleAccountPage otherwise. Both size their codes with
 * contentPadding. Each function ends by storing a lambda built from its own arguments in the field
 * d of the scope that W() returns.
 */
@file:Suppress("UNCHECKED_CAST")

package com.dranenix.authenticator.ui.qr.exportscan

import actions.ImportScreenLambda
import anim.AnimationLambdas
import callbacks.DefaultCallbacks
import callout.Callout
import colors.AppColors
import colors.ColorsLocal
import app.pin.ReorderSupplier
import app.ui.progress.DotProgressIndicatorKt
import app.qr.ExportQrCodeLayout
import qrexport.CalloutWidthLambda
import qrexport.ExportContentRecompose
import qrexport.SingleAccountPageRecompose
import qrexport.SwipeTipLambda
import typography.Typography
import typography.TypographyLocal
import app.util.MiscUtils
import windowsize.WindowSizeHelper
import E0.X3_2
import E0.q3_2
import E1.H_2
import L0.E0_2
import L0.k_2
import X0.g_2
import X0.h_2
import android.content.res.Configuration
import android.view.View
import cc.q_2
import s0.E_2
import s0.O_2
import s0.P_2
import s0.h0_2
import s0.p_2
import s0.r_2
import s0.s_2
import v0.Q_2
import v0.w_2
import w1.J_2
import java.util.WeakHashMap

/**
 * Shows several QR codes in a horizontal pager, one code per page. Each page is exactly qrSize
 * wide, and the pager is padded so that a page sits centred. Below the pager it shows an "n of
 * total" style helper text and a dot indicator, both driven by the pager's current page.
 */
fun MultipleAccountsPager(export: QrExportScanFragment.ExportType.MultipleAccounts, modifier: h_2, composer: k_2, changed: Int) {
    val composerImpl = composer.v(-517279635)
    // Each parameter adds 4 when I() reports a difference and 2 otherwise: export uses bits 2/4,
    // modifier uses bits 16/32. For example, if both report no difference and changed is 0, dirty
    // = 2 | 16 = 18.
    val dirty = (if (composerImpl.I(export)) 4 else 2) or changed or (if (composerImpl.I(modifier)) 32 else 16)
    // 0x13 keeps bits 1, 2, 4 and 16. The result equals 18 only when both parameters carry their
    // "no difference" bit and bit 0 of changed is clear. Only then, and only when A() also returns
    // true, is the layout skipped and e() called instead.
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.e()
    } else {
        // Tall height class gives 32f, anything else 16f. The value goes into the measure policy
        // built on the next lines.
        val spacing: Float = if (K0.a_2.g((composerImpl.B(WindowSizeHelper.localWindowSizeClass) as K0.b_2).b, WindowSizeHelper.tallHeightClass)) 32f else 16f
        val screenWidth: Float = (composerImpl.B(J_2.a_5) as Configuration).screenWidthDp.toFloat()
        val qrSize: Float = contentPadding(composerImpl)
        val pageSpacing = 32f
        val half = 2f
        // Width left over on each side of a centred page. For example, a 900dp wide screen with
        // qrSize 348 gives (900 - 348) / 2 = 276.
        val sidePadding = (screenWidth - qrSize) / half
        // How far the neighbouring pages peek in, never negative.
        var peekWidth = Q1.e_2(sidePadding - qrSize / half)
        val zero = Q1.e_2(0f)
        // Continuing the example, the peek is 276 - 174 = 102. On a 411dp screen with qrSize 400,
        // side padding is 5.5 and 5.5 - 200 is negative, so the peek becomes 0.
        if (peekWidth.compareTo(zero) < 0) {
            peekWidth = zero
        }
        val arrangement = s0.c_2.a
        val measurePolicy: r_2 = p_2.a(s0.c_2.j_2(spacing, false, s0.e_2(2)), X0.b_2.a_2.n, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap: E0_2 = composerImpl.Q()
        val materialized: h_2 = g_2.c(composerImpl, modifier)
        val nodeFactory = v1.g_2.a_2.b_4
        // Node setup runs in a fixed order. First comes i(nodeFactory) when O is set, or r()
        // otherwise. Then the measure policy and local map are set, the key hash is set only when
        // O is set or the stored slot differs, and the materialized modifier is set last. The
        // inner column in ExportContent repeats this sequence.
        composerImpl.z()
        if (composerImpl.O) {
            composerImpl.i(nodeFactory)
        } else {
            composerImpl.r()
        }
        B4.h_2.s(composerImpl, measurePolicy, v1.g_2.a_2.e)
        B4.h_2.s(composerImpl, localMap, v1.g_2.a_2.d_4)
        val setCompositeKeyHash = v1.g_2.a_2.f
        if (composerImpl.O || composerImpl.g() != compositeKeyHash) {
            h9.c_2.e(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        B4.h_2.s(composerImpl, materialized, v1.g_2.a_2.c_5)
        composerImpl.J(-1814715249)
        // Bits 0x6 of dirty hold export's flag, and the value 4 means I() reported a different
        // export.
        val exportChanged = (dirty and 0xe) == 4
        var pageCount = composerImpl.g()
        // The provider is rebuilt only for a new export or an empty slot, where the slot equals
        // the sentinel k_2.a_2.a. It is then stored with y(), so later passes with the same export
        // reuse the cached ReorderSupplier.
        if (exportChanged || pageCount == k_2.a_2.a) {
            pageCount = ReorderSupplier(1, export)
            composerImpl.y(pageCount)
        }
        val formatArgs = arrayOfNulls<Any>(2)
        val pageCountProvider = pageCount as pc.a_2<Any?>
        composerImpl.U(false)
        // Pager state starts on page 0 and reads its page count from the cached provider.
        val pagerState: v0.b_2 = Q_2.b(0, pageCountProvider, composerImpl, 3)
        val modifierCompanion = h_2.a_2.s
        val pagerModifier: h_2 = MiscUtils.testTag(modifierCompanion, "multi_qr_export", "horizontal_pager_container")
        // Horizontal padding of sidePadding on both ends lets the first and last pages sit centred
        // like the middle ones.
        val pagerPadding: P_2 = androidx.compose.foundation.layout.e_2.a(sidePadding, 0f, 2)
        val pageSize = v0.o_2.b_2(qrSize)
        // Each page body comes from MultipleAccountsPage with the QR size, a fixed 32f spacing and
        // the whole export.
        val pageContent = T0.b_2.b(-2799019, MultipleAccountsPage(qrSize, pageSpacing, export), composerImpl)
        w_2.a(peekWidth.s, 0, 0, 8144, composerImpl, pageContent, null, pagerModifier, null, null, pagerPadding, null, pagerState, pageSize, false)
        val helperModifier: h_2 = MiscUtils.testTag(modifierCompanion, "multi_qr_export", "helper_text")
        // The helper text uses a one-based page number. For example, the second of three pages
        // gives formatArgs [2, 3].
        formatArgs[0] = pagerState.i() + 1
        val qrContents: List<String> = export.qrContents
        formatArgs[1] = qrContents.size
        val helperText: String = X5.b_2.G(2131952141, formatArgs, composerImpl)
        val helperStyle: H_2 = (composerImpl.B(TypographyLocal.local) as Typography).body().style()
        X3_2.b(helperText, helperModifier, (composerImpl.B(ColorsLocal.local) as AppColors).text.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, helperStyle, composerImpl, 0, 0, 65528)
        val currentPage = pagerState.i()
        // The dot count is the number of QR contents, and the highlighted dot is the pager's
        // zero-based current page.
        DotProgressIndicatorKt.DotProgressIndicator(qrContents.size, currentPage, null, null, 0L, 0L, "multi_qr_export", composerImpl, 1572864, 60)
        composerImpl.U(true)
    }
    // The stored lambda holds the original changed flags, the constant 2, and both arguments
    // unchanged.
    val scope = composerImpl.W()
    if (scope != null) {
        scope.d = ImportScreenLambda(changed, 2, export, modifier)
    }
}

/**
 * Bit 2 of defaults marks modifier as omitted and bit 4 marks navigateBack as omitted. An omitted
 * argument is replaced only when the body runs. The inner lambdas capture export and the resolved
 * back action.
 */
fun ExportContent(export: QrExportScanFragment.ExportType, modifier: h_2?, navigateBack: pc.a_2<q_2>?, composer: k_2, changed: Int, defaults: Int) {
    val composerImpl = composer.v(662416175)
    var dirty = changed or (if (composerImpl.I(export)) 4 else 2)
    val defaultModifier = defaults and 2
    var modifierValue: h_2?
    if (defaultModifier != 0) {
        // An omitted modifier gets 0x30, so it never produces the "no difference" value 16 that
        // the skip test on the next branch looks for.
        dirty = dirty or 0x30
        modifierValue = modifier
    } else if ((changed and 0x30) == 0) {
        modifierValue = modifier
        dirty = dirty or (if (composerImpl.I(modifier)) 32 else 16)
    } else {
        modifierValue = modifier
    }
    val defaultNavigateBack = defaults and 4
    val dirtyFinal: Int
    var navigateBackAction: pc.a_2<q_2>?
    if (defaultNavigateBack != 0) {
        dirtyFinal = dirty or 0x180
        navigateBackAction = navigateBack
    } else {
        navigateBackAction = navigateBack
        // navigateBack is compared with n() and not I(), adding 256 for a difference or 128
        // otherwise.
        dirtyFinal = dirty or (if (composerImpl.n(navigateBack)) 256 else 128)
    }
    // 0x93 keeps bits 1, 2, 16, 32, 128, 256 and bit 0. The result equals 146 (2 + 16 + 128) only
    // when all three parameters report no difference and bit 0 is clear.
    if ((dirtyFinal and 0x93) == 146 && composerImpl.A()) {
        composerImpl.e()
    } else {
        if (defaultModifier != 0) {
            modifierValue = h_2.a_2.s
        }
        if (defaultNavigateBack != 0) {
            // The default back action DefaultCallbacks(1) is created once and kept in the slot.
            // Later passes read the same instance back instead of allocating a new one.
            composerImpl.J(801486100)
            var defaultAction = composerImpl.g()
            if (defaultAction == k_2.a_2.a) {
                defaultAction = DefaultCallbacks(1)
                composerImpl.y(defaultAction)
            }
            navigateBackAction = defaultAction as pc.a_2<q_2>
            composerImpl.U(false)
        }
        val action = navigateBackAction
        // The last flags argument moves the modifier's bits 16/32 down to 2/4 with shr 3 and 0xe,
        // and adds 0x180. For example, dirtyFinal 146 gives (146 shr 3) and 0xe = 2, then 2 or
        // 0x180 = 0x182.
        ba.e_2.a(modifierValue, null, T0.b_2.b(797073077, object : pc.p_2<Any?, Any?, Any?> {
            override fun l(o1: Any?, o2: Any?): Any? {
                val composer1 = o1 as k_2
                // The top-bar body is skipped only when the low two bits of the incoming flags
                // equal 2 and A() returns true.
                if (((o2 as Number).toInt() and 3) == 2 && composer1.A()) {
                    composer1.e()
                } else {
                    val insetsHolders: WeakHashMap<View, h0_2> = h0_2.u
                    val insets: E_2 = Ac.d_2.g(h0_2.a_2.c(composer1).f, composer1)
                    S9.i.a(T0.b_2.b(120625278, ExportTitleContent(export), composer1), null, T0.b_2.b(334242364, NavigateBackContent(action), composer1), null,
                            0L, 0L, 0f, insets, composer1, 390, 122)
                }
                return q_2.a
            }
        }, composerImpl), null, null, null, 0, false, null, 0f, 0L, 0L, 0L, 0L, 0L, T0.b_2.b(-1278995236, object : pc.q_2<Any?, Any?, Any?, Any?> {
            override fun k(o1: Any?, o2: Any?, o3: Any?): Any? {
                val padding = o1 as O_2
                val composer1 = o2 as k_2
                val changedFlags = (o3 as Number).toInt()
                // If bits 0x6 of the flags are empty, the padding's own 4/2 bit is added from
                // I(padding) before the same 0x13 == 18 skip test is applied.
                if (((if ((changedFlags and 6) == 0) changedFlags or (if (composer1.I(padding)) 4 else 2) else changedFlags) and 0x13) == 18 && composer1.A()) {
                    composer1.e()
                } else {
                    val wide: Boolean = WindowSizeHelper.isWideScreen(composer1)
                    val tallHeight: Boolean = K0.a_2.g((composer1.B(WindowSizeHelper.localWindowSizeClass) as K0.b_2).b, WindowSizeHelper.tallHeightClass)
                    // Wide screens limit the title, description and callout width to 546f. Narrow
                    // screens pass Float.NaN.
                    val maxWidth: Float = if (wide) 546f else Float.NaN
                    val smallGap: Float = if (tallHeight) 32f else 16f
                    // Tall height class takes priority and gives 64f even on wide screens. Wide
                    // but not tall gives 32f, and all other cases give 16f.
                    val largeGap: Float = if (tallHeight) 64f else if (wide) 32f else 16f
                    val modifierCompanion = h_2.a_2.s
                    val paddedModifier: h_2 = androidx.compose.foundation.layout.e_2.d(androidx.compose.foundation.layout.f_2.c, padding)
                    val horizontalPadding = 16f
                    val columnModifier: h_2 = q3_2.m(androidx.compose.foundation.layout.e_2.i(paddedModifier, 0f, 24f, 0f, horizontalPadding, 5))
                    val centerHorizontally = X0.b_2.a_2.n
                    val measurePolicy: r_2 = p_2.a(s0.c_2.d, centerHorizontally, composer1, 54)
                    val compositeKeyHash = composer1.C()
                    val localMap: E0_2 = composer1.q()
                    val materialized: h_2 = g_2.c(composer1, columnModifier)
                    val nodeFactory = v1.g_2.a_2.b_4
                    // A null from H() calls MiscUtils.invalidApplier() and then throws a
                    // NullPointerException before any node is set up.
                    if (composer1.H() == null) {
                        MiscUtils.invalidApplier()
                        throw NullPointerException()
                    }
                    composer1.z()
                    if (composer1.p()) {
                        composer1.i(nodeFactory)
                    } else {
                        composer1.r()
                    }
                    B4.h_2.s(composer1, measurePolicy, v1.g_2.a_2.e)
                    B4.h_2.s(composer1, localMap, v1.g_2.a_2.d_4)
                    val setCompositeKeyHash = v1.g_2.a_2.f
                    if (composer1.p() || composer1.g() != compositeKeyHash) {
                        P.d_2.h(compositeKeyHash, composer1, compositeKeyHash, setCompositeKeyHash)
                    }
                    B4.h_2.s(composer1, materialized, v1.g_2.a_2.c_5)
                    val titleModifier: h_2 = androidx.compose.ui.platform.b_2.a(androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.h(modifierCompanion,
                            maxWidth), horizontalPadding, 0f, 2), "qr_export_title_text")
                    val type = export
                    // This one flag selects the title, the description, the callout, the kind of
                    // code area and the swipe tip below.
                    val multiple = type is QrExportScanFragment.ExportType.MultipleAccounts
                    val titleRes: Int
                    if (multiple) {
                        // Only multiple exports with two or more codes get the plural title. A
                        // one-entry multiple export gets the same title resource as a single
                        // account.
                        titleRes = if (1 < (type as QrExportScanFragment.ExportType.MultipleAccounts).qrContents.size) 2131952162 else 2131952167
                    } else {
                        if (type !is QrExportScanFragment.ExportType.SingleAccount) {
                            throw NoWhenBranchMatchedException()
                        }
                        titleRes = 2131952167
                    }
                    val title: String = X5.b_2.F(titleRes, composer1)
                    composer1.J(-1449902957)
                    val screenHeightDp = (composer1.B(J_2.a_5) as Configuration).screenHeightDp
                    val titleStyle: H_2
                    // Smaller title on short screens.
                    if (screenHeightDp >= 0 && screenHeightDp < 641) {
                        // For example, a 640dp tall screen takes this override with the values 20
                        // and 32, and a 641dp screen keeps the plain title style.
                        composer1.J(-756099164)
                        titleStyle = H_2.a((composer1.B(TypographyLocal.local) as Typography).title().style(), 0L, X5.b_2.t(20), null, null, 0L, X5.b_2.t(32),
                                null, null, 16646141)
                        composer1.x()
                    } else {
                        composer1.J(-756094862)
                        titleStyle = (composer1.B(TypographyLocal.local) as Typography).title().style()
                        composer1.x()
                    }
                    composer1.x()
                    val colorsLocal = ColorsLocal.local
                    X3_2.b(title, titleModifier, (composer1.B(colorsLocal) as AppColors).text.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer1, 0,
                            0, 65528)
                    C7.h_2.h(composer1, androidx.compose.foundation.layout.f_2.b(modifierCompanion, smallGap))
                    val descriptionModifier: h_2 = androidx.compose.ui.platform.b_2.a(androidx.compose.foundation.layout.e_2.g(androidx.compose.foundation.layout.f_2.h(modifierCompanion,
                            maxWidth), horizontalPadding, 0f, 2), "qr_export_description_text")
                    val descriptionRes: Int
                    if (multiple) {
                        // There are three distinct descriptions: multiple with more than one code,
                        // multiple with exactly one code, and single account.
                        descriptionRes = if (1 < (type as QrExportScanFragment.ExportType.MultipleAccounts).qrContents.size) 2131952166 else 2131952164
                    } else {
                        if (type !is QrExportScanFragment.ExportType.SingleAccount) {
                            throw NoWhenBranchMatchedException()
                        }
                        descriptionRes = 2131952165
                    }
                    val description: String = X5.b_2.F(descriptionRes, composer1)
                    val descriptionStyle: H_2 = (composer1.B(TypographyLocal.local) as Typography).body().style()
                    X3_2.b(description, descriptionModifier, (composer1.B(colorsLocal) as AppColors).text.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer1, 0,
                            0, 65528)
                    composer1.J(-1072848349)
                    // Multiple exports never show the notice, and single accounts use their own
                    // isClsAccount field.
                    val isClsAccount: Boolean
                    if (multiple) {
                        isClsAccount = false
                    } else {
                        if (type !is QrExportScanFragment.ExportType.SingleAccount) {
                            throw NoWhenBranchMatchedException()
                        }
                        isClsAccount = type.isClsAccount
                    }
                    val empty = k_2.a_2.a
                    // The notice is preceded by a largeGap spacer, so it adds both the spacer and
                    // the callout only for these accounts.
                    if (isClsAccount) {
                        C7.h_2.h(composer1, androidx.compose.foundation.layout.f_2.b(modifierCompanion, largeGap))
                        composer1.J(-1072837086)
                        var calloutTransform = composer1.g()
                        if (calloutTransform == empty) {
                            calloutTransform = AnimationLambdas(1)
                            composer1.y(calloutTransform)
                        }
                        val calloutTransformFn = calloutTransform as pc.l_2<Any?, Any?>
                        composer1.x()
                        composer1.J(-1072839469)
                        // The width lambda is rebuilt when h() reports a changed maxWidth or when
                        // the slot is empty. The AnimationLambdas instance above is built only
                        // once.
                        val maxWidthChanged = composer1.h(maxWidth)
                        var calloutWidthTransform = composer1.g()
                        if (maxWidthChanged || calloutWidthTransform == empty) {
                            calloutWidthTransform = CalloutWidthLambda(maxWidth)
                            composer1.y(calloutWidthTransform)
                        }
                        val calloutWidthTransformFn = calloutWidthTransform as pc.l_2<Any?, Any?>
                        composer1.x()
                        val calloutModifier: h_2 = androidx.compose.foundation.layout.e_2.g(q3_2.c(wide, calloutTransformFn, calloutWidthTransformFn, composer1, 0), horizontalPadding, 0f,
                                2)
                        Callout.notice(X5.b_2.F(2131952149, composer1), calloutModifier, "qr_export", composer1, 384)
                    }
                    composer1.x()
                    C7.h_2.h(composer1, androidx.compose.foundation.layout.f_2.b(modifierCompanion, largeGap))
                    // Wide screens pass the bare modifier companion to the code area. Narrow
                    // screens pass the modifier from s_2.a().
                    val qrModifier: h_2 = if (wide) {
                        modifierCompanion
                    } else {
                        s_2.a()
                    }
                    if (multiple) {
                        composer1.J(1102304110)
                        val multipleAccounts = type as QrExportScanFragment.ExportType.MultipleAccounts
                        val qrContents: List<String> = multipleAccounts.qrContents
                        // Two or more codes go to the pager. Otherwise first() is used, which
                        // requires qrContents to hold at least one entry because first() throws on
                        // an empty list.
                        if (1 < qrContents.size) {
                            composer1.J(1102352191)
                            MultipleAccountsPager(multipleAccounts, qrModifier, composer1, 0)
                            composer1.x()
                        } else {
                            composer1.J(1102567827)
                            SingleAccountPage(qrContents.first(), qrModifier, composer1, 0)
                            composer1.x()
                        }
                        composer1.x()
                    } else {
                        if (type !is QrExportScanFragment.ExportType.SingleAccount) {
                            // The opened group is closed with x() before the exception is thrown.
                            composer1.J(-1072823004)
                            composer1.x()
                            throw NoWhenBranchMatchedException()
                        }
                        composer1.J(1102874448)
                        SingleAccountPage(type.qrContent, qrModifier, composer1, 0)
                        composer1.x()
                    }
                    composer1.J(-1072794685)
                    // The swipe tip appears only for multiple exports with more than one code,
                    // after another largeGap spacer. showTip is false on wide screens.
                    if (multiple) {
                        if (1 < (type as QrExportScanFragment.ExportType.MultipleAccounts).qrContents.size) {
                            C7.h_2.h(composer1, androidx.compose.foundation.layout.f_2.b(modifierCompanion, largeGap))
                            val showTip = !wide
                            composer1.J(-1072787966)
                            var tipTransform = composer1.g()
                            if (tipTransform == empty) {
                                tipTransform = SwipeTipLambda(0)
                                composer1.y(tipTransform)
                            }
                            val tipTransformFn = tipTransform as pc.l_2<Any?, Any?>
                            composer1.x()
                            val tipModifier: h_2 = androidx.compose.foundation.layout.e_2.g(q3_2.c(showTip, null, tipTransformFn, composer1, 2), horizontalPadding,
                                    0f, 2)
                            Callout.tip(ra.a_2.a(2131952168, arrayOfNulls<Any>(0), composer1), tipModifier, "qr_export_swipe_tip", composer1, 384)
                        }
                    } else if (type !is QrExportScanFragment.ExportType.SingleAccount) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Closes the group opened for the tip, then calls G() to finish the column
                    // started above.
                    composer1.x()
                    composer1.G()
                }
                return q_2.a
            }
        }, composerImpl), composerImpl, dirtyFinal shr 3 and 0xe or 0x180, 12582912, 131066)
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The stored lambda gets the resolved modifier and back action together with the original
        // changed and defaults flags.
        scope.d = ExportContentRecompose(export, modifierValue, navigateBackAction, changed, defaults)
    }
}

/**
 * Shows one QR code in a square of contentPadding size, with 32f passed as padding and the test
 * tag single_qr_layout.
 */
fun SingleAccountPage(qrContent: String, modifier: h_2, composer: k_2, changed: Int) {
    val composerImpl = composer.v(-663928267)
    val dirty = (if (composerImpl.I(qrContent)) 4 else 2) or changed or (if (composerImpl.I(modifier)) 32 else 16)
    if ((dirty and 0x13) == 18 && composerImpl.A()) {
        composerImpl.e()
    } else {
        val qrSize: Float = contentPadding(composerImpl)
        ExportQrCodeLayout.content(
            qrContent,
            androidx.compose.foundation.layout.a_2.a(
                androidx.compose.foundation.layout.e_2.g(
                    androidx.compose.foundation.layout.f_2.l(modifier, qrSize, qrSize, 3),
                    32f,
                    0f,
                    2
                )
            ),
            "single_qr_layout",
            composerImpl,
            dirty and 0xe or 0x180
        )
    }
    val scope = composerImpl.W()
    if (scope != null) {
        // The stored lambda holds the same content, modifier and original flags.
        scope.d = SingleAccountPageRecompose(qrContent, modifier, changed)
    }
}

// Side length of a QR page: the screen width, capped at 348dp or 400dp.
fun contentPadding(composer: k_2): Float {
    // The J/x pair brackets the size calculation in its own group.
    composer.J(-1482527150)
    val screenWidth = Q1.e_2((composer.B(J_2.a_5) as Configuration).screenWidthDp.toFloat())
    val maxSize = Q1.e_2(if (WindowSizeHelper.isWideScreen(composer)) 348f else 400f)
    // The smaller of the two values is taken. For example, a 411dp narrow screen gives min(411,
    // 400) = 400, a 900dp wide screen gives 348, and a 320dp screen keeps 320.
    val size = if (screenWidth.compareTo(maxSize) > 0) maxSize else screenWidth
    composer.x()
    return size.s
}
