/*
 * Four-argument composable that casts its inputs to a TransitionScope, a String label, a Composer
 * and an Integer, forwards them to animatedLabelContent and returns its result.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import animation.TransitionScope;

import lambdas.ComposableLambda4;

public final class ModelsScreenFunction4 implements ComposableLambda4 {
    @Override // lambdas.ComposableLambda4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        return ComposableSingletons$ModelsScreenKt.animatedLabelContent((TransitionScope) first, (String) second, (Composer) third, (Integer) fourth);
    }
}
