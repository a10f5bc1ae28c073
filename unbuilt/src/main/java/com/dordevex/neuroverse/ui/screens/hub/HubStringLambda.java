/*
 * Turns a string into a composable Function2 so that a text element can be passed as a slot and
 * drawn later. Every branch casts the Composer and unboxes the Integer flags the same way. It then
 * calls the hub title for kind 0, the hub subtitle for 1, vd.k for 2 and vd.h for any other kind.
 */
package com.dordevex.neuroverse.ui.screens.hub;

import androidx.compose.runtime.Composer;

import app.ui.vd;

import kotlin.jvm.functions.Function2;

public final class HubStringLambda implements Function2 {
    public final int kind;
    public final String text;

    public HubStringLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changedFlags;
        switch (this.kind) {
            case 0:
                composer = (Composer) composerArg;
                changedFlags = (Integer) changedArg;
                return PluginHubScreenKt.pluginHubTitle(this.text, composer, changedFlags);
            case 1:
                composer = (Composer) composerArg;
                changedFlags = (Integer) changedArg;
                return PluginHubScreenKt.pluginHubSubtitle(this.text, composer, changedFlags);
            case 2:
                composer = (Composer) composerArg;
                changedFlags = (Integer) changedArg;
                return vd.k(this.text, composer, changedFlags);
            default:
                composer = (Composer) composerArg;
                changedFlags = (Integer) changedArg;
                return vd.h(this.text, composer, changedFlags);
        }
    }
}
