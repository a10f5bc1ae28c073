/*
 * Binds a Context and a kind so a caller can later run a context-based handler with no arguments
 * and get back that handler's result.
 */
package com.dordevex.neuroverse.ui.screens.hub;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import l5.u_2;

public final class HubContextSupplier implements Function0 {
    /**
     * Fixed at construction, so each instance always takes the same branch in invoke.
     */
    public final int kind;
    public final Context context;

    public HubContextSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Context context = this.context;
        // Only kind 0 calls onHubContextAction. Every other kind passes the context to u_2.a
        // instead.
        if (i != 0) {
            return u_2.a(context);
        }
        return PluginHubScreenKt.onHubContextAction(context);
    }
}
