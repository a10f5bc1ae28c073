/*
 * One-argument function that holds a MutableState. Invoking it writes or reacts to the incoming
 * value through one of three static helpers, picked by kind, and returns that helper's result.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.q0_2;

import kotlin.jvm.functions.Function1;

public final class StateChangeHandler implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateChangeHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Kind 0 unboxes a Boolean, so a null value throws NullPointerException. Kind 1 takes a
        // String, and any other kind takes a q0_2.
        switch (this.kind) {
            case 0:
                return ModelsScreenKt$EnhancedModelCard$2$1.setInstalledFlag(this.state, ((Boolean) value).booleanValue());
            case 1:
                return ModelsScreenKt.setSearchQuery(this.state, (String) value);
            default:
                return SettingsScreenKt.onVoiceDispose$lambda$94(this.state, (q0_2) value);
        }
    }
}
