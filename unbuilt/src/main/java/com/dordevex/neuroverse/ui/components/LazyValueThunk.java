/*
 * Defers one value lookup until invoke is called. Kind 0 builds a markdown label from a stored
 * String, and any other kind reads a progress value from a stored r3_2.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.r3_2;

import kotlin.jvm.functions.Function0;

public final class LazyValueThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final Object value;

    public LazyValueThunk(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // The String cast fails if kind 0 was paired with a non-String value.
                return MarkDownTextKt.markdownLabel((String) value);
            default:
                return ModelprogressKt.getProgressValue((r3_2) value);
        }
    }
}
