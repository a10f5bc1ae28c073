/*
 * Two-argument composable function that pairs one captured object with the composer and flags it
 * receives. The kind value fixes both the captured object's cast and which static ModelsScreenKt
 * function gets all three values; that function's result is returned.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import com.dordevex.ai_module.model.OpenRouterModel;

import functions.ComposableLambda2;
import style.AppStyle;

public final class ModelCardContentLambda implements ComposableLambda2 {
    public final int kind;
    /**
     * Kind 0 requires an OpenRouterModel and every other kind an AppStyle; any other type throws
     * ClassCastException when invoke runs.
     */
    public final Object target;

    public ModelCardContentLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                OpenRouterModel openRouterModel = (OpenRouterModel) this.target;
                Composer composer = (Composer) composerArg;
                // flagsArg is only cast to Integer, not unboxed, so a null flag reaches the callee
                // as null.
                return ModelsScreenKt.ModelCardContent$lambda$61$lambda$34(openRouterModel, composer, (Integer) flagsArg);
            default:
                AppStyle appStyle = (AppStyle) this.target;
                Composer composer2 = (Composer) composerArg;
                return ModelsScreenKt.ModelStyleContent$lambda$58$lambda$57(appStyle, composer2, (Integer) flagsArg);
        }
    }
}
