/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer and a changed-flags Integer. Kind 0 rebuilds the settings drawer content through
 * SettingsDrawerContentKt, and kind 1 calls NavHosts.NavHost and returns UnitValue.Value. Each
 * constructor fixes the kind. The shared Object and FunctionHolder fields carry different types
 * per kind, and invoke casts them back to match the kind.
 */
package com.dordevex.neuroverse.ui.drawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;

import navigation.NavigationController;
import navigation.NavigationGraph;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import navhost.NavHosts;

import base.FunctionHolder;
import base.UnitValue;

import layout.ItemsHolder;
import layout.NavBackStack;

import lambdas.ComposableLambda2;

public final class SettingsDrawerNavFunction2 implements ComposableLambda2 {
    public final int kind;
    /**
     * Holds the ChatScreenViewModel for kind 0 and the NavigationController for kind 1.
     */
    public final Object viewModel;
    /**
     * Holds a Function0 for kind 0 and the NavigationGraph for kind 1.
     */
    public final Object callback;
    public final ItemsHolder items;
    /**
     * Holds a Function0 for kind 0 and the NavBackStack for kind 1.
     */
    public final Object extra;
    /**
     * This field and the next three hold Function0 values for kind 0 and Function1 values for kind
     * 1; invoke casts them back to those types.
     */
    public final FunctionHolder action;
    public final FunctionHolder onNavigate;
    public final FunctionHolder onBack;
    public final FunctionHolder onSettings;
    /**
     * Kind 0 passes flags and moreFlags unchanged to its recompose call; kind 1 sets bit 0 of
     * flags before use.
     */
    public final int flags;
    public final int moreFlags;

    public SettingsDrawerNavFunction2(NavigationController navigationController, NavigationGraph navigationGraph, ItemsHolder items, NavBackStack navBackStack, Function1 action, Function1 onNavigate, Function1 onBack, Function1 onSettings, int flags, int moreFlags) {
        this.kind = 1;
        this.viewModel = navigationController;
        this.callback = navigationGraph;
        this.items = items;
        this.extra = navBackStack;
        this.action = action;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.flags = flags;
        this.moreFlags = moreFlags;
    }

    @Override // lambdas.ComposableLambda2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                ChatScreenViewModel chatScreenViewModel = (ChatScreenViewModel) this.viewModel;
                Function0 callback = (Function0) this.callback;
                Function0 extra = (Function0) this.extra;
                Function0 action = (Function0) this.action;
                Function0 onNavigate = (Function0) this.onNavigate;
                Function0 onBack = (Function0) this.onBack;
                Function0 onSettings = (Function0) this.onSettings;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // The caller's changed value is forwarded unchanged, with items placed first in
                // the argument list.
                return SettingsDrawerContentKt.recomposeSettingsDrawerContent(this.items, chatScreenViewModel, callback, extra, action, onNavigate, onBack, onSettings, this.flags, this.moreFlags, composer, changed);
            }
            default: {
                NavigationController navigationController = (NavigationController) this.viewModel;
                NavigationGraph navigationGraph = (NavigationGraph) this.callback;
                NavBackStack navBackStack = (NavBackStack) this.extra;
                Function1 action = (Function1) this.action;
                Function1 onNavigate = (Function1) this.onNavigate;
                Function1 onBack = (Function1) this.onBack;
                Function1 onSettings = (Function1) this.onSettings;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Bit 0 is forced on before the value goes to c_2.h, so flags 6 becomes 7 and
                // flags 7 stays 7.
                int updatedFlags = c_2.h(this.flags | 1);
                NavHosts.NavHost(navigationController, navigationGraph, this.items, navBackStack, action, onNavigate, onBack, onSettings, composer, updatedFlags, this.moreFlags);
                return UnitValue.Value;
            }
        }
    }

    public SettingsDrawerNavFunction2(ItemsHolder items, ChatScreenViewModel chatScreenViewModel, Function0 callback, Function0 extra, Function0 action, Function0 onNavigate, Function0 onBack, Function0 onSettings, int flags, int moreFlags) {
        this.kind = 0;
        this.items = items;
        this.viewModel = chatScreenViewModel;
        this.callback = callback;
        this.extra = extra;
        this.action = action;
        this.onNavigate = onNavigate;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.flags = flags;
        this.moreFlags = moreFlags;
    }
}
