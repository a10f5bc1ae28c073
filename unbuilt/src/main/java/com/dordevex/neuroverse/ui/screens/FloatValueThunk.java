/*
 * Zero-argument function holding one float: invoking it passes that float to one of two static
 * helpers, chosen by kind, and returns the helper's result.
 */
package com.dordevex.neuroverse.ui.screens;

import kotlin.jvm.functions.Function0;

public final class FloatValueThunk implements Function0 {
    public final int kind;
    public final float value;

    public FloatValueThunk(int kind, float value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects the first helper; any other kind, negatives included, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                return ModelsScreenKt$ModelsScreen$4$1$2$1.noopRailDrag$lambda$3(this.value);
            default:
                return ModelsScreenKt.setRailOffset$lambda$4(this.value);
        }
    }
}
