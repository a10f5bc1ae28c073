package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.p_2;
import androidx.compose.runtime.r3_2;

import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel;

import kotlin.jvm.functions.Function0;

public final class RegenerateModelPickerLambda implements ya.l_2 {
    // selects which merged lambda body runs
    public final int id;
    public final r3_2 firstState;
    public final r3_2 secondState;
    public final ChatScreenViewModel viewModel;
    public final String text;
    public final Function0 callback;

    /**
     * The id comes last here. Every field goes unchanged to both targets, so only the id decides
     * between content and actions.
     */
    public RegenerateModelPickerLambda(r3_2 state, r3_2 state2, ChatScreenViewModel chatScreenViewModel, String str, Function0 function0, int i) {
        this.id = i;
        this.firstState = state;
        this.secondState = state2;
        this.viewModel = chatScreenViewModel;
        this.text = str;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 builds the picker content; any other id builds the actions. obj2 must be a non-null
        // Integer, or unboxing throws.
        switch (this.id) {
            case 0:
                return RegenerateModelPickerDialogKt.pickerContent(this.firstState, this.secondState, this.viewModel, this.text, this.callback, (p_2) obj, ((Integer) obj2).intValue());
            default:
                return RegenerateModelPickerDialogKt.pickerActions(this.firstState, this.secondState, this.viewModel, this.text, this.callback, (p_2) obj, ((Integer) obj2).intValue());
        }
    }
}
