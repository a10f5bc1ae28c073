/*
 * Binds an index to a Function1 callback so a selection can run later without arguments. Kind 0
 * selects a tab through ExpressiveTabsKt and any other kind selects a model through
 * ModelsScreenKt.
 */
package com.dordevex.neuroverse.ui.components;

import com.dordevex.neuroverse.ui.screens.ModelsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProviderThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Function1 callback;
    public final int index;

    /**
     * Index comes first and kind second, unlike the field order.
     */
    public ProviderThunk(int index, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both branches pass the same callback and index; only the target function differs.
        switch (kind) {
            case 0:
                return ExpressiveTabsKt.selectTab(callback, index);
            default:
                return ModelsScreenKt.selectModel(callback, index);
        }
    }
}
