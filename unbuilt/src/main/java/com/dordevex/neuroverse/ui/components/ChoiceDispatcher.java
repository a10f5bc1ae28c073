/*
 * Routes one argument to one of three handlers, paired with the value stored at construction. Kind
 * 0 calls DecoderKt.decodeAll with the value as a StreamSource and the argument as a BufferSink.
 * Kind 1 calls setMarkdownText with a MutableState and a String. Any other kind calls
 * TTSPlaybackBarKt.applySpeed with a Function1 and a Float.
 */
package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.MutableState;

import buffer.BufferSink;

import source.StreamSource;

import kotlin.jvm.functions.Function1;

public final class ChoiceDispatcher implements Function1 {
    // Selects which call invoke() forwards to.
    public final int kind;
    /**
     * Its runtime type must match kind, because invoke casts it without checking and a mismatch
     * throws ClassCastException.
     */
    public final Object value;

    public ChoiceDispatcher(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return DecoderKt.decodeAll((StreamSource) value, (BufferSink) arg);
            case 1:
                return MarkDownTextKt.setMarkdownText((MutableState) value, (String) arg);
            default:
                return TTSPlaybackBarKt.applySpeed((Function1) value, (Float) arg);
        }
    }
}
