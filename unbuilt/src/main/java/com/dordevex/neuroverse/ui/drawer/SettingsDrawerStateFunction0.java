/*
 * Pairs a no-argument function with a MutableState and, on invoke, passes both to one of four
 * SettingsDrawerContentKt helpers chosen by kind. Kind 3 and any value outside 0 to 2 use
 * performWithState.
 */
package com.dordevex.neuroverse.ui.drawer;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SettingsDrawerStateFunction0 implements Function0 {
    public final int kind;
    public final Function0 function;
    public final MutableState state;

    /**
     * The arguments come in the order function, state, kind. The kind is fixed here, so every
     * invoke on an instance reaches the same helper.
     */
    public SettingsDrawerStateFunction0(Function0 function, MutableState state, int kind) {
        this.kind = kind;
        this.function = function;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SettingsDrawerContentKt.invokeWithState(this.function, this.state);
            case 1:
                return SettingsDrawerContentKt.applyWithState(this.function, this.state);
            case 2:
                return SettingsDrawerContentKt.handleWithState(this.function, this.state);
            default:
                return SettingsDrawerContentKt.performWithState(this.function, this.state);
        }
    }
}
