/*
 * Two-argument composable function that holds one MutableState. Invoking it passes that state, the
 * composer and the unboxed flags to a search bar, a filter row or a user-data panel function,
 * chosen by kind.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import functions.ComposableLambda2;

public final class StateContentLambda implements ComposableLambda2 {
    public final int kind;
    public final MutableState state;

    public StateContentLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // functions.ComposableLambda2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Kind 0 draws the search bar and kind 1 the filter row; every other kind draws the
        // user-data panel.
        switch (this.kind) {
            case 0:
                // A null flagsArg throws NullPointerException during unboxing, in every branch.
                return ModelsScreenKt.ModelsSearchBar$lambda$75(this.state, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 1:
                return ModelsScreenKt.ModelsFilterRow$lambda$84(this.state, (Composer) composerArg, ((Integer) flagsArg).intValue());
            default:
                return UserDataScreenKt.UserDataPanel$lambda$59$lambda$58$lambda$57$lambda$56$lambda$18(this.state, (Composer) composerArg, ((Integer) flagsArg).intValue());
        }
    }
}
