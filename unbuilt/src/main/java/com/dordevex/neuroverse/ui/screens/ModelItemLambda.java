/*
 * Two-argument composable function that holds a model, an action and a changed mask. Invoking it
 * passes those together with the composer and unboxed flags to one of two ModelsScreenKt
 * functions, picked by kind.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import com.dordevex.ai_module.model.OpenRouterModel;

import kotlin.jvm.functions.Function0;

import functions.ComposableLambda2;

public final class ModelItemLambda implements ComposableLambda2 {
    public final int kind;
    public final OpenRouterModel model;
    public final Function0 action;
    /**
     * Passed to the callee beside the flags given to invoke; it is never combined with them here.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order, and kind comes last.
     */
    public ModelItemLambda(OpenRouterModel model, Function0 action, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.action = action;
        this.changed = changed;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Kind 0 goes to the card function; every other kind goes to the row function.
        switch (this.kind) {
            case 0:
                return ModelsScreenKt.ModelItemCard$lambda$64(this.model, this.action, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return ModelsScreenKt.ModelItemRow$lambda$59(this.model, this.action, this.changed, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
