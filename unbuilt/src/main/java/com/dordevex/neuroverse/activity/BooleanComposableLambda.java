/*
 * Wraps a captured flag as a two-argument Compose callback: invoke takes a Composer and a boxed
 * changed value, and returns whatever the chosen toggle renderer returns.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.ui.screens.UserDataScreenKt;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders the setup toggle and any other kind the user-data toggle. enabled is passed
 * through unchanged.
 */
public final class BooleanComposableLambda implements Function2 {
    public final boolean enabled;
    public final int kind;

    public BooleanComposableLambda(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // A null arg2 throws NullPointerException when it is unboxed, before either renderer runs.
        int changed = (Integer) arg2;
        return switch (this.kind) {
            case 0 -> SetupActivityKt.setupToggleContent(this.enabled, composer, changed);
            // Kind 1 and every other value that is not 0, including negative values, reach this
            // case.
            default -> UserDataScreenKt.userDataToggle(this.enabled, composer, changed);
        };
    }
}
