/*
 * Binds a ModelPropEditorActivity so that its settings section (kind 0) or its main content (any
 * other kind) can be passed around as a composable lambda taking a Composer and an Integer. Both
 * branches forward the same activity instance.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda2;

public final class ModelPropEditorLambda implements ComposableLambda2 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final ModelPropEditorActivity $this;

    public ModelPropEditorLambda(ModelPropEditorActivity modelPropEditorActivity, int kind) {
        this.$content$ = kind;
        this.$this = modelPropEditorActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$content$) {
            case 0:
                return ModelPropEditorActivity.renderSettings(this.$this, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ModelPropEditorActivity.renderContent(this.$this, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
