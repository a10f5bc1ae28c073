package com.dordevex.neuroverse.ui.components;

import androidx.compose.runtime.o1_2;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 both read markdown state from the same o1_2. Any other kind reaches the browser
 * branch, so existing kind numbers must stay stable.
 */
public final class StateValueThunk implements Function0 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final o1_2 state;

    public StateValueThunk(o1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        o1_2 state = this.state;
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
