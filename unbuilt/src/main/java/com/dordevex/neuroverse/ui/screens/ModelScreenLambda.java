/*
 * Carries one view model and three pieces of screen state into a Compose content slot of the
 * models screen, and kind chooses which ModelsScreenKt function renders them. Kind 0 takes a z_2
 * column scope and forwards to modelsColumnContent. Every other kind takes an f_2 item scope and
 * forwards to modelsItemContent. Both targets receive state, viewModel, scrollState and
 * contentState, then the scope, the composer and the int flag word.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import b0.f_2;

import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function3;

public final class ModelScreenLambda implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ MutableState scrollState;
    public final /* synthetic */ r3_2 state;
    public final /* synthetic */ ModelScreenViewModel viewModel;
    public final /* synthetic */ r3_2 contentState;

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        // kind is final, so one instance always takes the same branch.
        switch (this.kind) {
            default: { final f_2 itemScope = (f_2)o;
                final Composer composer = (Composer)o2;
                final int intValue = (Integer)o3;
                return ModelsScreenKt.modelsItemContent(this.state, this.viewModel, this.scrollState, this.contentState, itemScope, composer, intValue);
            }
            case 0: { final z_2 columnScope = (z_2)o;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (Integer)o3;
                return ModelsScreenKt.modelsColumnContent(this.state, this.viewModel, this.scrollState, this.contentState, columnScope, composer2, intValue2);
            }
        }
    }

    /**
     * The parameter order differs from the field declaration order. state and contentState share
     * the type r3_2, so callers must keep them in the right slots.
     */
    public ModelScreenLambda(final r3_2 state, final ModelScreenViewModel viewModel, final MutableState scrollState, final r3_2 contentState, final int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = viewModel;
        this.scrollState = scrollState;
        this.contentState = contentState;
    }
}
