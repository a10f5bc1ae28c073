/*
 * Supplies the initial setup state on demand by calling initialSetupState on every invoke.
 */
package com.dordevex.neuroverse.activity;

import kotlin.jvm.functions.Function0;

public final class SetupStateThunk implements Function0 {
    @Override
    public final Object invoke() {
        return SetupActivityKt.initialSetupState();
    }
}
