/*
 * Binds a stored model and MutableState to a one-argument callback. Kind 0 toggles a DataSetModel
 * using a Boolean argument, and any other kind updates speed from an l1_2 using a Float argument.
 * The value's runtime type must match the branch, or the cast throws.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.MutableState;

import com.mp.data_hub_lib.model.DataSetModel;

import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Object model;
    public final MutableState state;

    /**
     * Kind comes last; model must be a DataSetModel for kind 0 and an l1_2 otherwise.
     */
    public SelectionCallback(Object model, MutableState state, int kind) {
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                // A null argument passes the Boolean cast and reaches toggleDataSet as null.
                return DataPackSelectorDialogKt$DataPackSelectorDialog$5$2$1$1.toggleDataSet((DataSetModel) model, state, (Boolean) value);
            default:
                return TTSPlaybackBarKt.updateSpeed((l1_2) model, state, (Float) value);
        }
    }
}
