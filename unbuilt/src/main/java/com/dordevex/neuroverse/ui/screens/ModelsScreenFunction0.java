package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.MutableState;

import com.dordevex.ai_module.model.OpenRouterModel;
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import deferred.DeferredSupplier;

import kotlin.jvm.functions.Function0;

/**
 * The two slots change type with the kind. Kind 0 holds a Function0 and an MutableState, kind 1 a view
 * model and an MutableState, kind 2 a Function0 and a DeferredSupplier, and any other kind a view model
 * and an OpenRouterModel.
 */
public final class ModelsScreenFunction0 implements Function0 {
    public final int kind;
    public final Object viewModel;
    public final Object state;

    public ModelsScreenFunction0(int kind, Object viewModel, Object state) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ModelsScreenKt.invokeWithState((Function0) this.viewModel, (MutableState) this.state);
            case 1:
                return ModelsScreenKt.applyStateToViewModel((ModelScreenViewModel) this.viewModel, (MutableState) this.state);
            case 2:
                // The callee takes the supplier first, the reverse of the slot order.
                return ModelsScreenKt.invokeWithSupplier((DeferredSupplier) this.state, (Function0) this.viewModel);
            default:
                return ModelsScreenKt.applyModel((ModelScreenViewModel) this.viewModel, (OpenRouterModel) this.state);
        }
    }

    /**
     * This constructor always sets kind 2. It stores the supplier in state and the function in
     * viewModel.
     */
    public ModelsScreenFunction0(DeferredSupplier deferredSupplier, Function0 viewModel) {
        this.kind = 2;
        this.state = deferredSupplier;
        this.viewModel = viewModel;
    }
}
