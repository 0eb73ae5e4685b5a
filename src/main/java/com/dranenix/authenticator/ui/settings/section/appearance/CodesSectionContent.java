/*
 * Builds one of two content blocks, chosen by variant: title rows for the theme and language
 * choices, or a lazy list of help items followed by a footer. The three Object-typed fields change
 * meaning with variant, so constructor arguments must match the branch or the casts in p throw
 * ClassCastException.
 */
package com.dranenix.authenticator.ui.settings.section.appearance;

import android.content.Context;

import cc.q_2;

import com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsIndexLambda;

import app.help.HelpFooterItem;
import app.help.HelpItemsList;

import java.util.List;

import app.settings.options.OptionsScope;

import pc.l_2;
import pc.p_2;

import qc.k_2;

import t0.z_2;

public final /* synthetic */ class CodesSectionContent implements l_2 {
    // 0 builds the appearance options, any other value builds the list content
    public final /* synthetic */ int variant;
    /**
     * AppearanceSectionState for variant 0; a List of help items for any other value.
     */
    public final /* synthetic */ Object data;
    /**
     * Theme click callback for variant 0; otherwise the p_2 shared by every help item and the
     * footer.
     */
    public final /* synthetic */ cc.c_2 callback;
    /**
     * Language click callback for variant 0; otherwise the Context given to every help item and
     * the footer.
     */
    public final /* synthetic */ Object extra;

    public /* synthetic */ CodesSectionContent(Object list, cc.c_2 callback, Object obj, int i3) {
        this.variant = i3;
        this.data = list;
        this.callback = callback;
        this.extra = obj;
    }

    @Override // pc.l_2
    public final Object p(Object obj) {
        switch (this.variant) {
            case 0:
                OptionsScope SettingsSectionContent = (OptionsScope) obj;
                k_2.e(SettingsSectionContent, "$this$SettingsSectionContent");
                AppearanceSectionState state = (AppearanceSectionState) this.data;
                pc.a_2 onThemeClick = (pc.a_2) this.callback;
                k_2.e(onThemeClick, "block");
                // Theme row: fixed title resource, subtitle from the selected theme option's
                // resId, enabled, keyed "theme"; it is added before the language row.
                SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(2131952317, new Object[0]), new OptionsScope.UiText.ResourceText(state.selectedThemeOption.resId, new Object[0]), true, "theme", onThemeClick));
                pc.a_2 onLanguageClick = (pc.a_2) this.extra;
                k_2.e(onLanguageClick, "block");
                SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(2131952246, new Object[0]), new OptionsScope.UiText.ResourceText(state.selectedLanguage.resId, new Object[0]), true, "language", onLanguageClick));
                return q_2.a;
            default:
                z_2 LazyColumn = (z_2) obj;
                k_2.e(LazyColumn, "$this$LazyColumn");
                List list = (List) this.data;
                // One list item per element, each built by HelpItemsList from the same list,
                // callback and Context; an empty list yields no items.
                int iSize = list.size();
                UnsupportedAccountsIndexLambda unsupportedAccountsIndexLambda = new UnsupportedAccountsIndexLambda(1, list);
                p_2 function2 = (p_2) this.callback;
                LazyColumn.d(iSize, null, unsupportedAccountsIndexLambda, new T0.a_2(-632812321, true, new HelpItemsList(list, function2, (Context) this.extra)));
                // Called after the items whatever the list size, so even an empty list still gets
                // the footer call.
                z_2.f(LazyColumn, new T0.a_2(1142365092, true, new HelpFooterItem(function2, (Context) this.extra)), 3);
                return q_2.a;
        }
    }
}
