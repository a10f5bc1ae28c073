/*
 * Wraps one MutableState so that a single Function0 class can stand in for eight state callbacks
 * across the home body, bottom bar and top bar. Kind selects the target: 0 to 4 go to
 * BodyComponentKt handlers, 5 to the bottom bar click handler, and 6 to the top bar click handler.
 */
package com.dordevex.neuroverse.ui.screens.home;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class HomeComponentSupplier implements Function0 {
    public final int kind;
    public final MutableState state;

    public HomeComponentSupplier(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MutableState state = this.state;
        switch (i) {
            case 0:
                return BodyComponentKt.onStateClick(state);
            case 1:
                return BodyComponentKt.onStateDismiss(state);
            case 2:
                return BodyComponentKt.onStateToggle(state);
            case 3:
                return BodyComponentKt.onStateExpand(state);
            case 4:
                return BodyComponentKt.onStateClose(state);
            case 5:
                return BottomBarComponentKt.onBottomBarStateClick(state);
            case 6:
                return TopBarComponentKt.onTopBarStateClick(state);
            // Any kind outside 0 to 6, such as 7 or a negative value, lands here.
            default:
                return TopBarComponentKt.onTopBarStateDismiss(state);
        }
    }
}
