/*
 * Captures the five values needed by the regenerate model picker dialog and renders one of its two
 * parts when called with a Composer and a boxed Integer. Both branches receive the same captured
 * arguments in the same order; the id only chooses pickerContent for 0 or pickerActions for
 * anything else.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RegenerateModelPickerLambda implements Function2 {
    // selects which merged lambda body runs
    public final int id;
    public final r3_2 firstState;
    public final r3_2 secondState;
    public final ChatScreenViewModel viewModel;
    public final String text;
    public final Function0 callback;

    /**
     * The id comes last here. Two instances built from the same states and view model, with ids 0
     * and 1, yield the dialog's two parts.
     */
    public RegenerateModelPickerLambda(r3_2 state, r3_2 state2, ChatScreenViewModel chatScreenViewModel, String text, Function0 callback, int id) {
        this.id = id;
        this.firstState = state;
        this.secondState = state2;
        this.viewModel = chatScreenViewModel;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                return RegenerateModelPickerDialogKt.pickerContent(this.firstState, this.secondState, this.viewModel, this.text, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any id but 0 lands here, so 1, 2 or -1 all render pickerActions.
                return RegenerateModelPickerDialogKt.pickerActions(this.firstState, this.secondState, this.viewModel, this.text, this.callback, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
