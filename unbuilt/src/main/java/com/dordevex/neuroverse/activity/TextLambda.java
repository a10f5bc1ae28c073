/*
 * Renders one of five text composables for a captured string when called with a Composer and an
 * Integer. The kind picks which screen's function runs, and any kind above 3 uses the temp
 * screen's text content.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String s;
    public final int kind;

    public TextLambda(String value, int kind) {
        this.kind = kind;
        this.s = value;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Both casts run before the switch, so a null or non-Integer changed value fails whatever
        // the kind.
        Composer composer = (Composer) arg1;
        int changed = (Integer) arg2;
        String value = this.s;
        return switch (this.kind) {
            case 0 -> ComposableSingletons$ModelPropEditorActivityKt.tabLabel(value, composer, changed);
            case 1 -> ModelLoadingActivity.renderScreen(value, composer, changed);
            case 2 -> ModelLoadingActivity.renderContent(value, composer, changed);
            case 3 -> SetupActivityKt.setupTextContent(value, composer, changed);
            default -> TempActivityKt.tempTextContent(value, composer, changed);
        };
    }
}
