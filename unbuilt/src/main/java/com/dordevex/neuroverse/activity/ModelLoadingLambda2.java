/*
 * Captures the settings of a labelled slider (label, text size, value range, enabled flag,
 * thickness and change callback) and renders it later as a two-argument composable lambda. The
 * kind passed last to the constructor picks the renderer: 0 uses the model loading screen's
 * sliderSetting, and any other value uses the temporary screen's sliderRow. Both receive the same
 * argument list in the same order, so only the callee differs.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda2;

import range.ValueRange;

public final class ModelLoadingLambda2 implements ComposableLambda2 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final boolean $enabled;
    public final Function1 $onClick;
    public final ValueRange $style;
    /**
     * changed and defaults are stored as given and forwarded unchanged after the captured
     * arguments, with no bit adjustment.
     */
    public final int $switchArgs;
    public final int $switchLogic;
    public final float $textSizeSp;
    public final float $thickness;
    public final String $label;

    public ModelLoadingLambda2(String label, float textSizeSp, ValueRange style, boolean enabled, float thickness, Function1 onClick, int changed, int defaults, int kind) {
        this.$content$ = kind;
        this.$label = label;
        this.$textSizeSp = textSizeSp;
        this.$style = style;
        this.$enabled = enabled;
        this.$thickness = thickness;
        this.$onClick = onClick;
        this.$switchArgs = changed;
        this.$switchLogic = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$content$) {
            case 0:
                // The caller's Composer and Integer are appended as the last two arguments, after
                // changed and defaults.
                return ModelLoadingActivityKt.sliderSetting(this.$label, this.$textSizeSp, this.$style, this.$enabled, this.$thickness, this.$onClick, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TempActivityKt.sliderRow(this.$label, this.$textSizeSp, this.$style, this.$enabled, this.$thickness, this.$onClick, this.$switchArgs, this.$switchLogic, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
