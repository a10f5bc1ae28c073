package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.o1_2;

import app.ui.g4;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import la.z_2;

/**
 * The two constructors differ only in parameter order, and that order alone selects kind 0 or 1.
 */
public final class HomeToggleAction implements Function0 {
    public final int kind;
    public final boolean value;
    public final Function1 callback;
    public final o1_2 state;

    public HomeToggleAction(boolean z, Function1 function1, o1_2 state) {
        this.kind = 0;
        this.value = z;
        this.callback = function1;
        this.state = state;
    }

    public HomeToggleAction(o1_2 state, Function1 function1, boolean z) {
        this.kind = 1;
        this.state = state;
        this.callback = function1;
        this.value = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BottomBarComponentKt.onBottomBarToggle(this.state, this.callback, this.value);
            default:
                // The state is replaced before the callback runs. The callback gets the negation
                // of the captured value, so a captured true passes false.
                this.state.setValue(new g4());
                this.callback.invoke(Boolean.valueOf(!this.value));
                return z_2.a;
        }
    }
}
