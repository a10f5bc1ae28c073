/*
 * A Function0 that turns a stored int into a value on demand: variant 0 looks it up through
 * valueForIndex, and any other variant wraps it in a new IntHolder, creating a fresh object on
 * each call.
 */
package com.dordevex.neuroverse.activity;

import app.values.IntHolder;

import kotlin.jvm.functions.Function0;

public final class ComposableFactoryLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int variant;
    public final int value;

    public ComposableFactoryLambda(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ModelPropEditorActivityKt.valueForIndex(this.value);
            default:
                return new IntHolder(this.value);
        }
    }
}
