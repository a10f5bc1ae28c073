/*
 * Packs five single-argument callbacks into one Function1: variant picks the handler, and target,
 * stored as Object, is cast to the type that handler expects, so each variant must be paired with
 * a matching target at construction. Variant 0 pairs a Context and 1 a TempActivity, both handling
 * a LoadState; 2 a GgufPickerActivity taking a path String; 3 a ValueHolder and all other values a
 * SetupActivity, both taking an Integer index.
 */
package com.dordevex.neuroverse.activity;

import android.content.Context;

import app.widgets.ValueHolder;

import com.dordevex.ai_module.model.LoadState;

import kotlin.jvm.functions.Function1;

public final class ActivityStateCallback implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final Object target;

    public ActivityStateCallback(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return ModelPropEditorActivityKt$ChatSettingsScreen$4$2$1$1.handleLoadState((Context) target, (LoadState) obj);
            case 1:
                return TempActivity$onCreate$1$1$2$1$1.handleLoadState((TempActivity) target, (LoadState) obj);
            case 2:
                return GgufPickerActivity.onPathSelected((GgufPickerActivity) target, (String) obj);
            case 3:
                return ModelPropEditorActivityKt.onIndexSelected((ValueHolder) target, (Integer) obj);
            default:
                return SetupActivity.onIndexSelected((SetupActivity) target, (Integer) obj);
        }
    }
}
