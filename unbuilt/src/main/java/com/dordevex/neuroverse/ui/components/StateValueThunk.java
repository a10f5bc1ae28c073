package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 both read markdown state from the same MutableState. Any other kind reaches the browser
 * branch, so existing kind numbers must stay stable.
 */
public final class StateValueThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final MutableState state;

    public StateValueThunk(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        switch (kind) {
            case 0:
                return MarkDownTextKt.rememberMarkdownState(state);
            case 1:
                return MarkDownTextKt.rememberMarkdownSize(state);
            default:
                return MicroBrowserViewKt.rememberBrowserState(state);
        }
    }
}
