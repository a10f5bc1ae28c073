/*
 * Binds one GgufPickerActivity to a two-argument Compose callback. invoke unpacks the Composer and
 * the changed value, then hands them to the static renderer for the part of the screen that kind
 * picks.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Captures the picker activity for its top bar (0), body (1) or theme (any other kind).
 */
public final class GgufPickerLambda implements Function2 {
    public final GgufPickerActivity activity;
    public final int kind;

    public GgufPickerLambda(GgufPickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        // The unboxing runs before the switch, so a null arg2 throws even though no renderer is
        // reached.
        int changed = (Integer) arg2;
        return switch (this.kind) {
            case 0 -> GgufPickerActivity.pickerTopBarContent(this.activity, composer, changed);
            case 1 -> GgufPickerActivity.pickerBodyContent(this.activity, composer, changed);
            // Kind 2 and every other value that is not 0 or 1 land here.
            default -> GgufPickerActivity.pickerThemeContent(this.activity, composer, changed);
        };
    }
}
