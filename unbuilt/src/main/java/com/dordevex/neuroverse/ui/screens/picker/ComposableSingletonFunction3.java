/*
 * Forwards a three-argument call to one of seven scoped content functions of the model picker
 * screen. The kind is fixed at construction, and one instance can serve wherever a matching
 * three-argument lambda is expected. For every kind the second argument is cast to Composer and
 * the third to Integer; only the first argument's type differs by kind.
 */
package com.dordevex.neuroverse.ui.screens.picker;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Dispatches to one of the screen's singleton scoped composable lambdas, chosen by kind.
public final class ComposableSingletonFunction3 implements Function3 {
    public final int kind;

    public ComposableSingletonFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0 -> {
                return ComposableSingletons$ModelPickerScreenKt.confirmButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            }
            case 1 -> {
                return ComposableSingletons$ModelPickerScreenKt.dismissButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            }
            case 2 -> {
                // Kind 2 is the only branch whose first argument is cast to String rather than
                // b2_2, so callers must pass the path text in that position.
                return ComposableSingletons$ModelPickerScreenKt.pathLabelContent((String) obj, (Composer) obj2, (Integer) obj3);
            }
            case 3 -> {
                return ComposableSingletons$ModelPickerScreenKt.selectButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            }
            case 4 -> {
                return ComposableSingletons$ModelPickerScreenKt.cancelButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            }
            case 5 -> {
                return ComposableSingletons$ModelPickerScreenKt.refreshButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            }
            // Every kind outside 0 to 5 reaches this branch and renders the up-button content.
            default -> {
                return ComposableSingletons$ModelPickerScreenKt.upButtonContent((b2_2) obj, (Composer) obj2, (Integer) obj3);
            }
        }
    }
}
