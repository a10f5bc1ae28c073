/*
 * Three-argument composable function that forwards its stored callback and kind, plus the scope,
 * composer and unboxed flags it receives, to ModelsScreenKt.ModelColumnContent.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.foundation.layout.z_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import functions.ComposableLambda3;

public final class ModelColumnLambda implements ComposableLambda3 {
    public final int kind;
    public final Function1 callback;

    /**
     * The callback comes before kind here, unlike most sibling classes.
     */
    public ModelColumnLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // functions.ComposableLambda3
    public final Object invoke(Object receiverArg, Object composerArg, Object flagsArg) {
        z_2 scope = (z_2) receiverArg;
        Composer composer = (Composer) composerArg;
        // Unboxing a null flagsArg throws NullPointerException before any call is made.
        int intValue = ((Integer) flagsArg).intValue();
        // Kind is not switched on here; it goes to the callee as its first argument.
        return ModelsScreenKt.ModelColumnContent(this.kind, this.callback, scope, composer, intValue);
    }
}
