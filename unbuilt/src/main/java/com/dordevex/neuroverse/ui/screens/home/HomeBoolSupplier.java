/*
 * Delays one of three bar flag updates until the no-argument invoke runs, carrying the captured
 * boolean and MutableState. Kind 0 goes to the bottom bar handler, 1 to the top bar change
 * handler, and any other value to the top bar reset handler.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class HomeBoolSupplier implements Function0 {
    public final int kind;
    public final boolean value;
    public final MutableState state;

    public HomeBoolSupplier(boolean value, MutableState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.value;
        MutableState state = this.state;
        switch (i) {
            case 0:
                return BottomBarComponentKt.onBottomBarFlagChange(state, z);
            case 1:
                return TopBarComponentKt.onTopBarFlagChange(state, z);
            default:
                return TopBarComponentKt.onTopBarFlagReset(state, z);
        }
    }
}
