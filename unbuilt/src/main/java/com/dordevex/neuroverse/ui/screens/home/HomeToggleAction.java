/*
 * Builds a no-argument toggle action from a boolean, a MutableState and a Function1 callback. The
 * two constructors differ only in parameter order, and that order sets kind: the boolean-first
 * form delegates to the bottom bar toggle handler, and the state-first form handles the toggle
 * inline.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.MutableState;

import app.ui.g4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class HomeToggleAction implements Function0 {
    public final int kind;
    public final boolean value;
    public final Function1 callback;
    public final MutableState state;

    public HomeToggleAction(boolean value, Function1 callback, MutableState state) {
        this.kind = 0;
        this.value = value;
        this.callback = callback;
        this.state = state;
    }

    public HomeToggleAction(MutableState state, Function1 callback, boolean value) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BottomBarComponentKt.onBottomBarToggle(this.state, this.callback, this.value);
            default:
                // Replaces the state with a new g4 before the callback runs, then reports the
                // inverse of the captured value, so a captured true sends false.
                this.state.setValue(new g4());
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
