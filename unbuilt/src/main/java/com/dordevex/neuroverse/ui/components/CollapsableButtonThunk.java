/*
 * Wraps a zero-argument callback so one class can serve as two click handlers: invoke hands the
 * stored action to primaryClick when id is 0 and to secondaryClick otherwise, returning that
 * call's result.
 */
package com.dordevex.neuroverse.ui.components;

import kotlin.jvm.functions.Function0;

public final class CollapsableButtonThunk implements Function0 {
    // selects which merged lambda body runs
    public final int id;
    public final Function0 action;

    public CollapsableButtonThunk(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Function0 function0 = this.action;
        // Only 0 is matched explicitly; any other id, negative ones included, falls to
        // secondaryClick.
        switch (i) {
            case 0:
                return CollapsableButtonKt.primaryClick(function0);
            default:
                return CollapsableButtonKt.secondaryClick(function0);
        }
    }
}
