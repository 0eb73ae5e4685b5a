/*
 * Lays out the search row for SearchBar: the dismiss button tagged "dismiss_search", the text
 * field tagged "search_input_field", and, only while searchText is not empty, a spacer and a clear
 * button tagged "clear_search". The class holds the five values, and k uses them each time it is
 * called with a row scope, a composer and changed bits. Two objects are kept across calls by the
 * same steps: read g(), compare it with the k_2.a_2.a sentinel, and on a match create the object
 * and store it with y(). The first is rememberedFocusRequester, shared by the field modifier and
 * the effect; the second is the effect passed to L0.W_2.c.
 */
package app.search

import E1.H_2
import J1.B_2
import L0.k_2
import app.ui.buttons.ButtonsKt2
import c1.x_2
import decoration.HintDecoration
import e1.T_2
import e1.t_2
import pc.a_2
import pc.l_2
import pc.p_2
import pc.q_2
import s0.U_2
import s0.X_2
import theme.AppTheme
import theme.ThemeLocals
import z0.n_2

class TopAppBarContent2(
    @JvmField val searchText: String,
    @JvmField val onSearchTextChanged: l_2<String, cc.q_2>,
    @JvmField val onClearSearchText: a_2<cc.q_2>,
    @JvmField val onDismissSearchBar: a_2<cc.q_2>,
    @JvmField val hintText: String
) : q_2<Any?, Any?, Any?, Any?> {

    override fun k(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val rowScope = scopeArg as X_2
        val composer = composerArg as k_2
        val changed = (changedArg as Number).toInt()
        // Slot 0 is for rowScope: 4 when I(rowScope) returns true, 2 otherwise, set only if the
        // caller's bits 1-2 are 0.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(rowScope)) 4 else 2) else changed
        // Skip when nothing changed since the last composition
        if ((dirty and 0x13) == 18 && composer.A()) {
            composer.e()
        } else {
            composer.J(1955490759)
            var rememberedFocusRequester = composer.g()
            val empty = k_2.a_2.a
            // Identity with the sentinel means nothing is stored yet, so a new x_2 is made only
            // then; later calls reuse the stored one.
            if (rememberedFocusRequester === empty) {
                rememberedFocusRequester = x_2()
                composer.y(rememberedFocusRequester)
            }
            val focusRequester = rememberedFocusRequester as x_2
            composer.x()

            // Row of height 68 holding the dismiss button, the text field and the clear button
            val modifierCompanion = X0.h_2.a_2.s
            val rowModifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.foundation.layout.f_2.b, 68f)
            val verticalAlignment = X0.b_2.a_2.k
            val measurePolicy = U_2.a(s0.c_2.a, verticalAlignment, composer, 48)
            val compoundKeyHash = composer.C()
            val localMap = composer.q()
            val materializedModifier = X0.g_2.c(composer, rowModifier)
            val nodeConstructor = v1.g_2.a_2.b_4
            // When H() returns null, A9.a_2.z() is called and a NullPointerException is thrown
            // before any node is added.
            if (composer.H() == null) {
                A9.a_2.z()
                throw NullPointerException()
            }
            composer.z()
            if (composer.p()) {
                composer.i(nodeConstructor)
            } else {
                composer.r()
            }
            B4.h_2.s(composer, measurePolicy, v1.g_2.a_2.e)
            B4.h_2.s(composer, localMap, v1.g_2.a_2.d_4)
            val setCompoundKeyHash = v1.g_2.a_2.f
            // P.d_2.h runs only when p() is true or g() differs from the hash read earlier.
            if (composer.p() || composer.g() != compoundKeyHash) {
                P.d_2.h(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
            }
            B4.h_2.s(composer, materializedModifier, v1.g_2.a_2.c_5)

            ButtonsKt2.OutlinedButton(
                onDismissSearchBar, null, false, null, null, "dismiss_search",
                SearchBarComposables.dismissButtonContent, composer, 1769472, 30
            )

            val textFieldModifier = androidx.compose.ui.platform.b_2.a(
                androidx.compose.ui.focus.c_2.a(rowScope.a(modifierCompanion), focusRequester),
                "search_input_field"
            )
            val baseStyle = (composer.B(ThemeLocals.LocalTheme) as AppTheme).typography.inputText
            val fontWeight = B_2.y
            val color = t_2.d
            val textStyle = H_2.a(baseStyle, color, 0L, fontWeight, null, 0L, 0L, null, null, 16777210)
            val cursorBrush = T_2(color)
            // The decoration gets searchText, 1 and hintText; t_2.d is the colour of both the text
            // style and the cursor brush.
            val decoration = T0.b_2.b(-1121747151, HintDecoration(searchText, 1, hintText), composer)
            n_2.b(
                searchText, onSearchTextChanged, textFieldModifier, false, false, textStyle, null, null, true,
                0, 0, null, null, null, cursorBrush, decoration, composer, 100663296, 221184, 16088
            )

            composer.J(1955547814)
            // With an empty searchText only the dismiss button and the field are added; J and x
            // bracket the block either way.
            if (searchText.isNotEmpty()) {
                C7.h_2.h(composer, androidx.compose.foundation.layout.f_2.m(modifierCompanion, 4f))
                ButtonsKt2.OutlinedButton(
                    onClearSearchText, null, false, null, null, "clear_search",
                    SearchBarComposables.clearButtonContent, composer, 1769472, 30
                )
            }
            composer.x()
            composer.G()

            // Request focus for the text field once
            val unit = cc.q_2.a
            composer.J(1955564743)
            // The same sentinel check builds the effect once, with the remembered requester, and
            // L0.W_2.c always gets the constant unit key.
            var rememberedEffect = composer.g()
            if (rememberedEffect === empty) {
                rememberedEffect = RequestFocusEffect(focusRequester, null)
                composer.y(rememberedEffect)
            }
            @Suppress("UNCHECKED_CAST")
            val effect = rememberedEffect as p_2<Any?, Any?, Any?>
            composer.x()
            L0.W_2.c(composer, unit, effect)
        }
        return cc.q_2.a
    }
}
