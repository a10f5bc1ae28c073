package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.o1_2;

import kotlin.jvm.functions.Function0;

/**
 * value and state are fixed at construction, so every call passes the same flag. Kind 0 goes to
 * the bottom bar and 1 to the top bar.
 */
public final class HomeBoolSupplier implements Function0 {
    public final int kind;
    public final boolean value;
    public final o1_2 state;

    public HomeBoolSupplier(boolean z, o1_2 state, int i) {
        this.kind = i;
        this.value = z;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.value;
        o1_2 state = this.state;
        switch (i) {
            case 0:
                return BottomBarComponentKt.onBottomBarFlagChange(state, z);
            case 1:
                return TopBarComponentKt.onTopBarFlagChange(state, z);
            // Any kind other than 0 or 1 runs the reset handler.
            default:
                return TopBarComponentKt.onTopBarFlagReset(state, z);
        }
    }
}
