/*
 * Defers a call to one of two ModelsScreenKt content functions, each given the captured view model
 * and flags plus the Composer and int supplied at invoke time. Index 0 picks viewModelContent and
 * every other index picks viewModelFallbackContent.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function2;

final public class ComposableLambdaInt implements Function2 {
    public final int caseIndex;
    public final ModelScreenViewModel model;
    public final int flags;

    public ComposableLambdaInt(ModelScreenViewModel model, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 0:
                return ModelsScreenKt.viewModelContent(model, flags, (Composer) p1, (Integer) p2);
            default:
                return ModelsScreenKt.viewModelFallbackContent(model, flags, (Composer) p1, (Integer) p2);

        }

    }
}
