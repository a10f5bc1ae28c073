/*
 * Parameterless callback that passes a captured m1_2 to one of four temp-screen functions chosen
 * by kind and returns that function's result.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.m1_2;

import kotlin.jvm.functions.Function0;

/** Callbacks acting on a state holder of the temp activity screen. */
public final class StateAction implements Function0 {

    public final m1_2 state;
    public final int kind;

    /**
     * Takes the kind first and the state second.
     */
    public StateAction(int type, m1_2 source) {
        this.kind = type;
        this.state = source;
    }

    @Override
    public Object invoke() {
        // Kinds 0, 1 and 2 call IsSelected, HasError and ShouldShow; any other kind falls through
        // to CurrentValue.
        switch (kind) {
            default:
                return TempActivityKt.CurrentValue(state);
            case 2:
                return TempActivityKt.ShouldShow(state);
            case 1:
                return TempActivityKt.HasError(state);
            case 0:
                return TempActivityKt.IsSelected(state);
        }
    }
}
