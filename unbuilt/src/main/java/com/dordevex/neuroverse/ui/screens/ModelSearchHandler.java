/*
 * One-argument function taking a String. It forwards the string, the held view model and the held
 * Android Context to one of two ModelsScreenKt helpers chosen by kind, and returns that helper's
 * result.
 */
package com.dordevex.neuroverse.ui.screens;

import android.content.Context;

import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function1;

public final class ModelSearchHandler implements Function1 {
    public final int kind;
    public final ModelScreenViewModel viewModel;
    public final Context context;

    public ModelSearchHandler(ModelScreenViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Both branches cast the argument to String, so a value of any other type throws
        // ClassCastException. Kind 0 picks the search helper; any other kind picks the select
        // helper.
        switch (this.kind) {
            case 0:
                return ModelsScreenKt.searchModels$lambda$47(this.viewModel, this.context, (String) value);
            default:
                return ModelsScreenKt.selectModel$lambda$64(this.viewModel, this.context, (String) value);
        }
    }
}
