/*
 * Binds a NeuronNode and a one-argument callback to a composable that takes a Composer and changed
 * flags. Kind 0 forwards them to the user data screen's node row helper, and any other kind to its
 * node card helper.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import app.norrerel.NeuronNode;

import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda2;

public final class UserDataScreenFunction2 implements ComposableLambda2 {
    public final int kind;
    public final NeuronNode data;
    public final Function1 function;

    /**
     * The arguments arrive as kind, callback, node, but the helpers receive them as node,
     * callback.
     */
    public UserDataScreenFunction2(int kind, Function1 function, NeuronNode data) {
        this.kind = kind;
        this.data = data;
        this.function = function;
    }

    @Override // lambdas.ComposableLambda2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        int changed = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return UserDataScreenKt.recomposeNodeRow(this.data, this.function, composer, changed);
            default:
                return UserDataScreenKt.recomposeNodeCard(this.data, this.function, composer, changed);
        }
    }
}
