/*
 * Packs eight Compose callbacks that each render from a captured ModelData, a Function1 callback
 * and int flags. Variants 0 to 2 call the ModelLoadingActivityKt card, info and actions functions,
 * 3 calls recomposeModelEditor, 4 to 6 call the TempActivityKt card, info and actions functions,
 * and the default calls recomposeModelRow. invoke unboxes its second argument to int and forwards
 * the captured fields first.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import app.lambdas.ComposableLambda2;

import com.dordevex.ai_module.model.ModelData;

import kotlin.jvm.functions.Function1;

public final class ModelLoadingLambda implements ComposableLambda2 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final ModelData modelData;
    public final Function1 callback;
    public final int flags;

    /**
     * variant comes last in the parameter list; it is not range-checked, so any value outside 0 to
     * 6 runs recomposeModelRow.
     */
    public ModelLoadingLambda(ModelData modelData, Function1 callback, int flags, int variant) {
        this.variant = variant;
        this.modelData = modelData;
        this.callback = callback;
        this.flags = flags;
    }

    @Override // app.lambdas.ComposableLambda2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        // Throws NullPointerException when the second argument is null.
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return ModelLoadingActivityKt.recomposeModelCard(this.modelData, this.callback, this.flags, composer, intValue);
            case 1:
                return ModelLoadingActivityKt.recomposeModelInfo(this.modelData, this.callback, this.flags, composer, intValue);
            case 2:
                return ModelLoadingActivityKt.recomposeModelActions(this.modelData, this.callback, this.flags, composer, intValue);
            case 3:
                return ModelPropEditorActivityKt.recomposeModelEditor(this.modelData, this.callback, this.flags, composer, intValue);
            case 4:
                return TempActivityKt.recomposeModelCard(this.modelData, this.callback, this.flags, composer, intValue);
            case 5:
                return TempActivityKt.recomposeModelInfo(this.modelData, this.callback, this.flags, composer, intValue);
            case 6:
                return TempActivityKt.recomposeModelActions(this.modelData, this.callback, this.flags, composer, intValue);
            default:
                return TempActivityKt.recomposeModelRow(this.modelData, this.callback, this.flags, composer, intValue);
        }
    }
}
