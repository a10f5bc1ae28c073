/*
 * Forwards a four-argument animated-content call to one of two composables chosen by kind. It
 * casts the target state to String for kind 0 and to Boolean for any other kind.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final class OptionLambda implements Function4 {
    public final int kind;

    public OptionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object animScope, Object targetState, Object composer, Object changed) {
        // The scope is cast before the switch, so a scope of the wrong type fails whatever the
        // kind.
        p.n_2 scope = (p.n_2) animScope;
        return switch (this.kind) {
            case 0 -> ComposableSingletons$ModelPropEditorActivityKt.animatedText(scope, (String) targetState, (Composer) composer, (Integer) changed);
            default -> ComposableSingletons$SetupActivityKt.animatedBooleanContent(scope, (Boolean) targetState, (Composer) composer, (Integer) changed);
        };
    }
}
