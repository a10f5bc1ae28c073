package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import androidx.compose.runtime.m1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.r3_2;

import b0.f0_2;

import com.dordevex.ai_module.model.OpenRouterModel;
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function1;

/**
 * One-argument callback whose two captured slots change type by case. state is read as r3_2, MutableState
 * or m1_2, and viewModel as ModelScreenViewModel or Context. The object stored must be what the
 * chosen case casts to.
 */
final public class Function1Adapter implements Function1 {
    public final int caseIndex;
    public final r3_2 state;
    public final Object viewModel;

    public Function1Adapter(r3_2 state, Object viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.viewModel = viewModel;

    }

    @Override
    public Object invoke(Object p1) {
        switch (caseIndex) {
            case 0: {
                ModelScreenViewModel viewModel = (ModelScreenViewModel) this.viewModel;
                r3_2 local = state;
                return ModelsScreenKt.modelListItems(
                        local,
                        viewModel,
                        (f0_2) (p1)
                );
            }
            case 1: {
                ModelScreenViewModel viewModel = (ModelScreenViewModel) this.viewModel;
                MutableState registering = (MutableState) state;
                return ModelsScreenKt.onOpenRouterModelSelected(
                        viewModel,
                        registering,
                        (OpenRouterModel) (p1)
                );
            }
            default: {
                m1_2 apiClient = (m1_2) state;
                Context context = (Context) viewModel;
                // Here p1 is cast to Integer. Case 0 expects an f0_2 and case 1 an
                // OpenRouterModel.
                return SettingsScreenKt.onOptionSelected(
                        apiClient,
                        context,
                        (Integer) p1
                );
            }
        }
    }

    /**
     * Fixes caseIndex at 1, where state is cast to MutableState.
     */
    public Function1Adapter(ModelScreenViewModel viewModel, MutableState state) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.state = state;
    }
}
