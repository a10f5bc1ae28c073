/*
 * Binds a Function1 callback and a MutableState into a no-argument action. Depending on kind, it
 * forwards both to the loading-dismiss, temp-select or model-picker-select handler.
 */
package com.dordevex.neuroverse.activity;

import com.dordevex.neuroverse.ui.screens.picker.ModelPickerScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class StateThunk implements Function0 {
    public final MutableState state;
    public final Function1 callback;
    public final int kind;

    /**
     * kind is not range-checked: 2 and every value other than 0 or 1 go to the picker handler.
     */
    public StateThunk(Function1 callback, int kind, MutableState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> ModelLoadingActivityKt.onLoadingDismiss(this.callback, this.state);
            case 1 -> TempActivityKt.onTempSelect(this.callback, this.state);
            default -> ModelPickerScreenKt.onPickerSelect(this.callback, this.state);
        };
    }
}
