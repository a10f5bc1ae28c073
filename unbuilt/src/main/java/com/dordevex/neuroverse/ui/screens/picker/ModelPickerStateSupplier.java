/*
 * Holds one MutableState and turns it into a no-argument action: kind 0 calls showDialog, kind 1
 * calls hideDialog, and any other kind calls toggleMenu.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ModelPickerStateSupplier implements Function0 {
    public final int kind;
    /**
     * Every branch receives this same state object, so the kind decides only which operation runs
     * on it.
     */
    public final MutableState state;

    public ModelPickerStateSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return ModelPickerScreenKt.showDialog(state);
            }
            case 1 -> {
                return ModelPickerScreenKt.hideDialog(state);
            }
            default -> {
                return ModelPickerScreenKt.toggleMenu(state);
            }
        }
    }
}
