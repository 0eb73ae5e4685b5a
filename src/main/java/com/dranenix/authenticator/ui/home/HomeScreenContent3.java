/*
 * Stores every argument of one HomeScreenKt.HomeScreen call, including callbacks, the modifier and
 * the changedBits and defaultBits masks, so that call can be repeated through l with a fresh
 * composer. l casts its first argument to L0.k_2 and throws if the second is null or not an
 * Integer. It sets the low bit of changedBits before passing it through E1.s_2.O, forwards
 * defaultBits unchanged, and returns cc.q_2.a.
 */
package com.dranenix.authenticator.ui.home;

public final class HomeScreenContent3 implements pc.p_2 {
    public final HomeState viewModel;
    public final Y7.a_2 navigation;
    public final X0.h_2 modifier;
    public final pc.l_2 onItemClick;
    public final pc.a_2 onAddClick;
    public final pc.l_2 onSettingsClick;
    public final pc.a_2 onScanClick;
    public final pc.l_2 onSearchChange;
    public final pc.l_2 onSelect;
    public final pc.a_2 onRefresh;
    public final pc.a_2 onImport;
    public final pc.a_2 onCopy;
    public final pc.a_2 onEdit;
    public final pc.a_2 onDelete;
    public final pc.a_2 onShare;
    public final pc.a_2 onFilter;
    public final pc.a_2 onSort;
    public final pc.a_2 onExport;
    public final pc.a_2 onHelp;
    public final pc.l_2 onMenuToggle;
    public final pc.a_2 onDismiss;
    /**
     * Sent with its low bit set; for example, 0 becomes 1 before E1.s_2.O.
     */
    public final int changedBits;
    /**
     * Forwarded as is, unlike changedBits, as HomeScreen's last argument.
     */
    public final int defaultBits;

    public HomeScreenContent3(HomeState viewModel, Y7.a_2 navigation, X0.h_2 modifier, pc.l_2 onItemClick, pc.a_2 onAddClick, pc.l_2 onSettingsClick, pc.a_2 onScanClick, pc.l_2 onSearchChange, pc.l_2 onSelect, pc.a_2 onRefresh, pc.a_2 onImport, pc.a_2 onCopy, pc.a_2 onEdit, pc.a_2 onDelete, pc.a_2 onShare, pc.a_2 onFilter, pc.a_2 onSort, pc.a_2 onExport, pc.a_2 onHelp, pc.l_2 onMenuToggle, pc.a_2 onDismiss, int changedBits, int defaultBits) {
        this.viewModel = viewModel;
        this.navigation = navigation;
        this.modifier = modifier;
        this.onItemClick = onItemClick;
        this.onAddClick = onAddClick;
        this.onSettingsClick = onSettingsClick;
        this.onScanClick = onScanClick;
        this.onSearchChange = onSearchChange;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onImport = onImport;
        this.onCopy = onCopy;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onExport = onExport;
        this.onHelp = onHelp;
        this.onMenuToggle = onMenuToggle;
        this.onDismiss = onDismiss;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object l(Object composerObject, Object changedObject) {
        L0.k_2 composer = (L0.k_2) composerObject;
        ((Integer) changedObject).getClass();
        int changed = E1.s_2.O(this.changedBits | 1);
        // Passed positionally: the twenty-one stored values come first, then the composer and both
        // masks.
        HomeScreenKt.HomeScreen(viewModel, navigation, modifier, onItemClick, onAddClick, onSettingsClick, onScanClick, onSearchChange, onSelect, onRefresh, onImport, onCopy, onEdit, onDelete, onShare, onFilter, onSort, onExport, onHelp, onMenuToggle, onDismiss, composer, changed, this.defaultBits);
        return cc.q_2.a;
    }
}
