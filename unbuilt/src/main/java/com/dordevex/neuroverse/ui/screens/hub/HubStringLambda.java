package com.dordevex.neuroverse.ui.screens.hub;

import androidx.compose.runtime.p_2;

import app.ui.vd;

import ya.l_2;

/**
 * Kinds 0 and 1 render the hub title and subtitle, and kind 2 goes to vd.k. Any other kind,
 * including negative, goes to vd.h.
 */
public final class HubStringLambda implements l_2 {
    public final int kind;
    public final String text;

    public HubStringLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer;
        int changedFlags;
        switch (this.kind) {
            case 0:
                composer = (p_2) composerArg;
                // Each branch unboxes the flag itself, so a null changedArg throws
                // NullPointerException here.
                changedFlags = (Integer) changedArg;
                return PluginHubScreenKt.pluginHubTitle(this.text, composer, changedFlags);
            case 1:
                composer = (p_2) composerArg;
                changedFlags = (Integer) changedArg;
                return PluginHubScreenKt.pluginHubSubtitle(this.text, composer, changedFlags);
            case 2:
                composer = (p_2) composerArg;
                changedFlags = (Integer) changedArg;
                return vd.k(this.text, composer, changedFlags);
            default:
                composer = (p_2) composerArg;
                changedFlags = (Integer) changedArg;
                return vd.h(this.text, composer, changedFlags);
        }
    }
}
