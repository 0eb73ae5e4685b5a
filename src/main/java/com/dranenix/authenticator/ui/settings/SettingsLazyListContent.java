package com.dranenix.authenticator.ui.settings;

import common.SectionKeyLambda;

import java.util.List;

import base.VoidResult;

import composablelambda.ComposableBlock;

import functions.OneArgFunction;

import intrinsics.ParameterChecks;

import lazylist.LazyListBuilder;

public final class SettingsLazyListContent implements OneArgFunction {
    public final SettingsState state;
    public final float firstDp;
    public final float secondDp;
    public final float thirdDp;
    public final OneArgFunction onAction;

    public SettingsLazyListContent(SettingsState state, float firstDp, float secondDp, float thirdDp, OneArgFunction onAction) {
        this.state = state;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.thirdDp = thirdDp;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder lazyColumn = (LazyListBuilder) obj;
        ParameterChecks.checkNotNull(lazyColumn, "$this$LazyColumn");
        SettingsState settingsState = state;
        List sections = settingsState.sections;
        int size = sections.size();
        // The key function and the item content capture the same sections list, so their indices
        // line up.
        SectionKeyLambda key = new SectionKeyLambda(2, sections);
        OneArgFunction onAction = this.onAction;
        float firstDp = this.firstDp;
        float secondDp = this.secondDp;
        float thirdDp = this.thirdDp;
        SectionItemsContent items = new SectionItemsContent(sections, firstDp, secondDp, thirdDp, onAction);
        lazyColumn.addItems(size, null, key, new ComposableBlock(-632812321, true, items));
        CopyrightItemContent copyright = new CopyrightItemContent(firstDp, secondDp, thirdDp, settingsState);
        LazyListBuilder.addItem(lazyColumn, new ComposableBlock(617838914, true, copyright), 3);
        return VoidResult.INSTANCE;
    }
}
