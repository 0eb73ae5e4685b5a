/*
 * Builds the app's bars. SearchBar wraps a TopAppBarContent2 and hands it to SearchBarLayout,
 * which passes everything to S_2.b. TopAppBar wraps a TopAppBarContent and also ends in S_2.b.
 * Each method packs per-parameter flags into a dirty int with three bits per parameter: parameter
 * k sits at bits 3k+1 to 3k+3, and bit 0 is kept from changed. Dirty decides whether the body runs
 * or only e() is called, and its slots are then moved to the callee's parameter positions. After
 * either branch, an object holding the resolved values and the caller's changed (and defaults) is
 * stored on the value W() returns, when that is not null.
 */
package app.search

import E0.M_2
import E0.S_2
import L0.k_2
import colors.AppColors
import colors.ColorLocals
import e1.t_2
import pc.a_2
import pc.l_2
import pc.p_2
import s0.O_2

object SearchBarKt {
    @JvmField
    val defaultPadding: Float = 4f

    /**
     * Dirty holds eight slots, in order: title, modifier, navigationIcon, actions, containerColor,
     * contentColor, tonalElevation and scrollBehavior. Defaults bits 2, 4, 8 and 0x80 mark
     * modifier, navigationIcon, actions and scrollBehavior as defaulted.
     */
    @JvmStatic
    fun TopAppBar(
        title: p_2<k_2, Int, cc.q_2>,
        modifier: X0.h_2?,
        navigationIcon: T0.a_2?,
        actions: T0.a_2?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrollBehavior: O_2?,
        composer: k_2,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.v(-1767891377)
        var dirty: Int
        // A slot is filled only when the caller's two low bits for it are 0: 4 when n(title)
        // returns true, 2 when it returns false; otherwise the caller's bits stay.
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.n(title)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val modifierDefault = defaults and 2
        var currentModifier: X0.h_2?
        if (modifierDefault != 0) {
            // A defaulted parameter gets 0x30, both low bits of its slot, without its argument
            // being inspected; navigationIcon (0x180) and actions (0xc00) follow the same pattern.
            dirty = dirty or 0x30
            currentModifier = modifier
        } else if ((changed and 0x30) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (restartComposer.I(modifier)) 32 else 16)
        } else {
            currentModifier = modifier
        }
        val navigationIconDefault = defaults and 4
        var currentNavigationIcon: T0.a_2?
        if (navigationIconDefault != 0) {
            dirty = dirty or 0x180
            currentNavigationIcon = navigationIcon
        } else if ((changed and 0x180) == 0) {
            currentNavigationIcon = navigationIcon
            dirty = dirty or (if (restartComposer.n(navigationIcon)) 256 else 128)
        } else {
            currentNavigationIcon = navigationIcon
        }
        val actionsDefault = defaults and 8
        var currentActions: T0.a_2?
        if (actionsDefault != 0) {
            dirty = dirty or 0xc00
            currentActions = actions
        } else if ((changed and 0xc00) == 0) {
            currentActions = actions
            dirty = dirty or (if (restartComposer.n(actions)) 2048 else 1024)
        } else {
            currentActions = actions
        }
        // The colour and elevation slots are filled without inspecting their values:
        // containerColor gets 0x2000 and contentColor 0x30000. When the caller left slot 6 empty,
        // 0xb0000 also adds bit 19 for tonalElevation.
        if ((changed and 0x6000) == 0) {
            dirty = dirty or 0x2000
        }
        var dirtyWithColors = dirty or 0x30000
        if ((0x180000 and changed) == 0) {
            dirtyWithColors = 0xb0000 or dirty
        }
        var currentScrollBehavior: O_2?
        if ((0xc00000 and changed) == 0) {
            val scrollBehaviorBits: Int
            if ((defaults and 0x80) == 0) {
                currentScrollBehavior = scrollBehavior
                if (restartComposer.I(scrollBehavior)) {
                    scrollBehaviorBits = 8388608
                } else {
                    scrollBehaviorBits = 4194304
                }
            } else {
                currentScrollBehavior = scrollBehavior
                scrollBehaviorBits = 4194304
            }
            dirtyWithColors = dirtyWithColors or scrollBehaviorBits
        } else {
            currentScrollBehavior = scrollBehavior
        }
        var currentContainerColor = containerColor
        var currentContentColor = contentColor
        var currentElevation = tonalElevation
        // Skip when nothing changed since the last composition
        if ((0x492493 and dirtyWithColors) == 4793490 && restartComposer.A()) {
            restartComposer.e()
        } else {
            restartComposer.q0()
            var finalDirty: Int
            // With changed bit 0 set and b0() false, the passed values are kept and only slot bits
            // are cleared; in every other case the defaulted arguments are replaced.
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.e()
                finalDirty = if ((defaults and 0x80) != 0) {
                    // 0xfe071fff clears bits 13-15 and 19-24 (the containerColor, tonalElevation
                    // and scrollBehavior slots), while 0x38e000.inv() leaves the scrollBehavior
                    // slot alone.
                    dirtyWithColors and 0xfe071fff.toInt()
                } else {
                    dirtyWithColors and 0x38e000.inv()
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = X0.h_2.a_2.s
                }
                if (navigationIconDefault != 0) {
                    currentNavigationIcon = null
                }
                if (actionsDefault != 0) {
                    currentActions = SearchBarComposables.defaultActions
                }
                // In this branch containerColor, contentColor and tonalElevation are replaced
                // whatever the caller passed and whatever defaults says; only modifier,
                // navigationIcon, actions and scrollBehavior follow their defaults bits.
                val colors = (restartComposer.B(ColorLocals.LocalColors) as AppColors).scheme
                currentContentColor = t_2.d
                currentElevation = M_2.a
                finalDirty = 0x38e000.inv() and dirtyWithColors
                currentContainerColor = colors.containerColor
                if ((defaults and 0x80) != 0) {
                    currentScrollBehavior = M_2.b
                    finalDirty = 0xfe071fff.toInt() and dirtyWithColors
                }
            }
            restartComposer.V()
            val content = T0.b_2.b(
                -1952296066,
                TopAppBarContent(currentNavigationIcon, title, currentActions),
                restartComposer
            )
            // Moves slots to S_2.b's argument positions. Modifier bits 4-6 go to 1-3 via shr 3,
            // contentColor bits 16-18 go to 7-9 and scrollBehavior bits 22-24 go to 13-15 via shr
            // 9, and 0x30000 fills the content slot; for example, modifier at 32 becomes 4.
            val shifted = finalDirty shr 9
            S_2.b(
                currentModifier, currentContainerColor, currentContentColor, currentElevation,
                currentScrollBehavior, content, restartComposer,
                (shifted and 0x380) or (((finalDirty shr 3) and 0xe) or 0x30000) or (shifted and 0xe000)
            )
        }
        // This runs after both branches, so the stored object holds the replaced values after the
        // default branch and the caller's values after the skip.
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = TopAppBarRestart(
                title, currentModifier, currentNavigationIcon, currentActions, currentContainerColor,
                currentContentColor, currentElevation, currentScrollBehavior, changed, defaults
            )
        }
    }

    /**
     * There are six slots, in order: modifier, containerColor, contentColor, tonalElevation,
     * scrollBehavior and content. There is no defaults mask, and slots 1 to 3 receive fixed bits
     * (0x10, 0x180, 0x400) without their values being inspected.
     */
    @JvmStatic
    fun SearchBarLayout(
        modifier: X0.h_2.a_2?,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrollBehavior: O_2?,
        content: T0.a_2?,
        composer: k_2,
        changed: Int
    ) {
        val restartComposer = composer.v(-520792593)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.I(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        var dirtyWithDefaults = dirty or 0x180
        if ((changed and 0xc00) == 0) {
            dirtyWithDefaults = dirty or 0x580
        }
        if ((changed and 0x6000) == 0) {
            dirtyWithDefaults = dirtyWithDefaults or (if (restartComposer.I(scrollBehavior)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirtyWithDefaults = dirtyWithDefaults or (if (restartComposer.n(content)) 131072 else 65536)
        }
        var currentContainerColor = containerColor
        var currentContentColor = contentColor
        var currentElevation = tonalElevation
        // Skip when nothing changed since the last composition
        if ((0x12493 and dirtyWithDefaults) == 74898 && restartComposer.A()) {
            restartComposer.e()
        } else {
            restartComposer.q0()
            val finalDirty: Int
            // Both branches clear slots 1 and 3 with 0x1c70.inv(). Only the second branch reloads
            // the colours and elevation, and SearchBar's changed has bit 0 clear, so the 0L and 0f
            // it passes are replaced there.
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.e()
                finalDirty = dirtyWithDefaults and 0x1c70.inv()
            } else {
                val colors = (restartComposer.B(ColorLocals.LocalColors) as AppColors).scheme
                currentContentColor = t_2.d
                currentElevation = M_2.a
                currentContainerColor = colors.containerColor
                finalDirty = dirtyWithDefaults and 0x1c70.inv()
            }
            restartComposer.V()
            // 0x7fffe keeps bits 1-18, the six slots, and drops bit 0.
            S_2.b(
                modifier, currentContainerColor, currentContentColor, currentElevation, scrollBehavior,
                content, restartComposer, finalDirty and 0x7fffe
            )
        }
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = SearchBarLayoutRestart(
                modifier, currentContainerColor, currentContentColor, currentElevation, scrollBehavior,
                content, changed
            )
        }
    }

    /**
     * There are seven slots: searchText, hintText, onSearchTextChanged, onDismissSearchBar,
     * onClearSearchText, modifier and scrollBehavior. Defaults bit 0x40 marks scrollBehavior; the
     * modifier slot is always 0x30000, and its value becomes X0.h_2.a_2.s whenever the default
     * branch runs.
     */
    @JvmStatic
    fun SearchBar(
        searchText: String,
        hintText: String,
        onSearchTextChanged: l_2<String, cc.q_2>,
        onDismissSearchBar: a_2<cc.q_2>,
        onClearSearchText: a_2<cc.q_2>,
        modifier: X0.h_2.a_2?,
        scrollBehavior: O_2?,
        composer: k_2,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.v(2135158904)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.I(searchText)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.I(hintText)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.n(onSearchTextChanged)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (restartComposer.n(onDismissSearchBar)) 2048 else 1024)
        }
        val dirtyWithModifier = (if ((changed and 0x6000) == 0) {
            dirty or (if (restartComposer.n(onClearSearchText)) 16384 else 8192)
        } else {
            dirty
        }) or 0x30000
        val scrollBehaviorBits: Int
        var currentScrollBehavior: O_2?
        if ((defaults and 0x40) == 0) {
            currentScrollBehavior = scrollBehavior
            if (restartComposer.I(scrollBehavior)) {
                scrollBehaviorBits = 1048576
            } else {
                scrollBehaviorBits = 524288
            }
        } else {
            currentScrollBehavior = scrollBehavior
            scrollBehaviorBits = 524288
        }
        var finalDirty = dirtyWithModifier or scrollBehaviorBits
        val currentModifier: X0.h_2.a_2?
        // Skip when nothing changed since the last composition
        if ((0x92493 and finalDirty) == 599186 && restartComposer.A()) {
            restartComposer.e()
            currentModifier = modifier
        } else {
            restartComposer.q0()
            if ((changed and 1) != 0 && !restartComposer.b0()) {
                restartComposer.e()
                currentModifier = modifier
                finalDirty = if ((defaults and 0x40) != 0) finalDirty and 0x380000.inv() else finalDirty
            } else {
                currentModifier = X0.h_2.a_2.s
                if ((defaults and 0x40) != 0) {
                    currentScrollBehavior = M_2.b
                    finalDirty = finalDirty and 0x380000.inv()
                }
            }
            restartComposer.V()
            // 0x30006 sets both low bits of SearchBarLayout's modifier and content slots and
            // leaves bit 0 clear, and shr 6 moves scrollBehavior from bits 19-21 to 13-15. Slots 1
            // to 3 stay 0, so SearchBarLayout fills them itself.
            SearchBarLayout(
                currentModifier, 0L, 0L, 0.0f, currentScrollBehavior,
                T0.b_2.b(
                    -1038166540,
                    TopAppBarContent2(searchText, onSearchTextChanged, onClearSearchText, onDismissSearchBar, hintText),
                    restartComposer
                ),
                restartComposer,
                0x30006 or (0xe000 and (finalDirty shr 6))
            )
        }
        val scope = restartComposer.W()
        if (scope != null) {
            scope.d = SearchBarRestart(
                searchText, hintText, onSearchTextChanged, onDismissSearchBar, onClearSearchText,
                currentModifier, currentScrollBehavior, changed, defaults
            )
        }
    }
}
