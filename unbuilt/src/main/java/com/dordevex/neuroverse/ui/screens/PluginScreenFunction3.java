/*
 * Holds six captured values for one of two composable calls. Kind 0 calls
 * UserDataScreenKt.treeItemContent with a NorreRel, a query, a set, a selection and two callbacks.
 * Kind 1 calls PluginHubScreenKt.pluginListContent with hub state, a list, the store view model,
 * the hub state object and two r3_2 values. Each invoke adds the receiver, Composer and Integer
 * supplied by the caller.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.t1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.r3_2;

import app.norrerel.NorreRel;
import app.transport.PluginHubState;

import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreenKt;
import com.dordevex.neuroverse.viewModel.PluginStoreScreenViewModel;

import lazy.ItemScope;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda3;

public final class PluginScreenFunction3 implements ComposableLambda3 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final Object fifth;
    public final Object sixth;

    /**
     * Kind 0 stores the set in quaternary and the selection in tertiary, which is the reverse of
     * the argument order. invoke reads them back the same way, so the constructor and invoke must
     * change together.
     */
    public PluginScreenFunction3(NorreRel norreRel, String query, Set set, String selection, Function1 firstAction, Function1 secondAction) {
        this.kind = 0;
        this.primary = norreRel;
        this.secondary = query;
        this.quaternary = set;
        this.tertiary = selection;
        this.fifth = firstAction;
        this.sixth = secondAction;
    }

    @Override // lambdas.ComposableLambda3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                return UserDataScreenKt.treeItemContent((NorreRel) this.primary, (String) this.secondary, (Set) this.quaternary, (String) this.tertiary, (Function1) this.fifth, (Function1) this.sixth, (ItemScope) first, (Composer) second, (Integer) third);
            default:
                // Kind 1 expects first to be a t1_2, not the ItemScope used by kind 0.
                return PluginHubScreenKt.pluginListContent((m1_2) this.primary, (List) this.secondary, (PluginStoreScreenViewModel) this.tertiary, (PluginHubState) this.quaternary, (r3_2) this.fifth, (r3_2) this.sixth, (t1_2) first, (Composer) second, (Integer) third);
        }
    }

    public PluginScreenFunction3(m1_2 hubState, List secondary, PluginStoreScreenViewModel pluginStoreScreenViewModel, PluginHubState pluginHubState, r3_2 firstState, r3_2 secondState) {
        this.kind = 1;
        this.primary = hubState;
        this.secondary = secondary;
        this.tertiary = pluginStoreScreenViewModel;
        this.quaternary = pluginHubState;
        this.fifth = firstState;
        this.sixth = secondState;
    }
}
