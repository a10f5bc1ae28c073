/*
 * Captures one value as a no-argument function. Kind 0 treats it as a Function0 and runs it
 * through invokeCallback. Any other kind treats it as a String and builds a text state from it.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return ModelPickerScreenKt.invokeCallback((Function0) value);
            }
            default -> {
                return ModelPickerScreenKt.createTextState((String) value);
            }
        }
    }
}
