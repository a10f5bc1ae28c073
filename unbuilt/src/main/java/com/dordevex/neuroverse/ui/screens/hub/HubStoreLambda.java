/*
 * Lets one Function2 class re-enter either the online plugin store content or the plugin hub
 * content with the same view model and the stored changed and defaults values. On each call
 * Compose passes the Composer and an Integer of changed flags. Kind 0 routes to the online store,
 * and any other kind routes to the hub.
 */
package com.dordevex.neuroverse.ui.screens.hub;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.viewModel.PluginStoreScreenViewModel;

import kotlin.jvm.functions.Function2;

public final class HubStoreLambda implements Function2 {
    public final int kind;
    public final PluginStoreScreenViewModel model;
    public final int changed;
    public final int defaults;

    public HubStoreLambda(PluginStoreScreenViewModel model, int changed, int defaults, int kind) {
        this.kind = kind;
        this.model = model;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        int i = this.kind;
        if (i == 0) {
            return OnlinePluginStoreScreenKt.onlinePluginStoreContent(this.model, this.changed, this.defaults, composer, changedFlags);
        }
        return PluginHubScreenKt.pluginHubContent(this.model, this.changed, this.defaults, composer, changedFlags);
    }
}
