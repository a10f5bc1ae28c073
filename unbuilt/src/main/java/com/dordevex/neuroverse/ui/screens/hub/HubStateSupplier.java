/*
 * Delays a plugin hub action on a captured k_2 holder until invoke runs. Kind 0 runs the primary
 * action, and any nonzero kind runs the secondary one.
 */
package com.dordevex.neuroverse.ui.screens.hub;

import app.transport.k_2;

import kotlin.jvm.functions.Function0;

public final class HubStateSupplier implements Function0 {
    public final int kind;
    public final k_2 holder;

    public HubStateSupplier(k_2 holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        k_2 holder = this.holder;

        if (kind != 0) {
            return PluginHubScreenKt.onHubSecondaryAction(holder);
        }
        return PluginHubScreenKt.onHubPrimaryAction(holder);
    }
}
