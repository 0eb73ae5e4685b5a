/*
 * Builds either the app lock settings rows or a lazy list of theme options, chosen by variant,
 * which only the constructor sets: the overload taking a Bc.b_2 list gives 1, the one taking
 * AppLockSectionState gives 0. data, extra and callback are reused with different types for each
 * variant.
 */
package com.dranenix.authenticator.ui.settings.section.applock;

import cc.q_2;

import com.dranenix.authenticator.ui.pairing.options.ItemIndexCallback;
import com.dranenix.authenticator.ui.theme.AppTheme2;
import com.dranenix.authenticator.ui.theme.ThemeOptionItemContent;

import java.util.List;
import java.util.Locale;

import app.settings.options.OptionsScope;

import t0.z_2;

public final /* synthetic */ class AppLockSectionContentLambda implements pc.l_2 {
    // 0 builds the app lock options, 1 builds the theme list content
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object data;
    public final /* synthetic */ Object extra;
    public final /* synthetic */ pc.l_2 callback;

    public /* synthetic */ AppLockSectionContentLambda(Bc.b_2 list, AppTheme2 appTheme2, pc.l_2 function1) {
        this.variant = 1;
        this.data = list;
        this.extra = appTheme2;
        this.callback = function1;
    }

    @Override // pc.l_2
    public final Object p(Object obj) {
        switch (this.variant) {
            case 0:
                OptionsScope SettingsSectionContent = (OptionsScope) obj;
                qc.k_2.e(SettingsSectionContent, "$this$SettingsSectionContent");
                AppLockSectionState state = (AppLockSectionState) this.data;
                // One switch row per auth type, in the order state.authTypes yields them; an empty
                // collection adds no switches. Each row is enabled only when isAvailable, and its
                // listener pairs the shared callback with that item.
                for (AuthTypeListItem authTypeListItem : (Iterable<AuthTypeListItem>) state.authTypes) {
                    // Locale.ROOT keeps the key the same under every device locale; a constant
                    // named FOO_BAR becomes "foo_bar".
                    String string = authTypeListItem.type.name().toLowerCase(Locale.ROOT);
                    qc.k_2.d(string, "toLowerCase(...)");
                    SettingsSectionContent.addSwitchOption(new OptionsScope.SwitchOption(new OptionsScope.UiText.ResourceText(authTypeListItem.type.resId, new Object[0]), null, authTypeListItem.isAvailable, authTypeListItem.checked, string, new AppLockSectionContentKt.AuthTypeSelectionListener(this.callback, authTypeListItem)));
                }
                // The change-PIN row comes after all switches and is added only when canChangePin
                // is true.
                if (state.canChangePin) {
                    pc.a_2 onChangePinClick = (pc.a_2) this.extra;
                    qc.k_2.e(onChangePinClick, "block");
                    SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(2131951683, new Object[0]), null, true, "change_pin", onChangePinClick));
                }
                return q_2.a;
            default:
                z_2 LazyColumn = (z_2) obj;
                qc.k_2.e(LazyColumn, "$this$LazyColumn");
                List list2 = (Bc.b_2) this.data;
                // One theme row per element; each ThemeOptionItemContent gets the whole list, the
                // AppTheme2 from extra and the callback, and an empty list adds nothing.
                LazyColumn.d(list2.size(), null, new ItemIndexCallback(1, list2), new T0.a_2(-632812321, true, new ThemeOptionItemContent(list2, (AppTheme2) this.extra, this.callback)));
                return q_2.a;
        }
    }

    public /* synthetic */ AppLockSectionContentLambda(AppLockSectionState appLockSectionState, pc.l_2 function1, pc.a_2 function0) {
        this.variant = 0;
        this.data = appLockSectionState;
        this.callback = function1;
        this.extra = function0;
    }
}
