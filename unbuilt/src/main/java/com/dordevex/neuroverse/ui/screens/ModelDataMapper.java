/*
 * One-argument function with kind as its only state. Kind picks both the cast applied to the
 * argument and the static helper that receives it; that helper's result is returned.
 */
package com.dordevex.neuroverse.ui.screens;

import com.dordevex.ai_module.model.ModelData;
import com.dordevex.ai_module.model.OpenRouterModel;

import geometry.OffsetValue;

import kotlin.jvm.functions.Function1;

public final class ModelDataMapper implements Function1 {
    public final int kind;

    public ModelDataMapper(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Kind 0 expects an OffsetValue, 1 and 4 a ModelData, 2 an Integer, 3 an OpenRouterModel.
        // A kind outside 0 to 3, such as 9, runs the default branch just as kind 4 does.
        switch (this.kind) {
            case 0:
                return ModelsScreenKt$ModelsScreen$4$1$2$1.onRailPress$lambda$2((OffsetValue) value);
            case 1:
                return ModelsScreenKt.toDisplayName$lambda$140((ModelData) value);
            case 2:
                return ModelsScreenKt.toLabel$lambda$0((Integer) value);
            case 3:
                return ModelsScreenKt.toModelData$lambda$139((OpenRouterModel) value);
            default:
                return ModelsScreenKt.toModelItem$lambda$141((ModelData) value);
        }
    }
}
