/*
 * Bundles a text value, a callback and a MutableState into a no-argument function. Kind 0 passes
 * all three to confirmSelection and any other kind passes them to cancelSelection.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class NamedActionSupplier implements Function0 {
    public final int kind;
    /**
     * This class never reads the text itself; it is handed unchanged to whichever selection
     * function runs.
     */
    public final String text;
    public final Function0 action;
    public final MutableState state;

    public NamedActionSupplier(String text, Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return ModelPickerScreenKt.confirmSelection(text, action, state);
            }
            default -> {
                return ModelPickerScreenKt.cancelSelection(text, action, state);
            }
        }
    }
}
