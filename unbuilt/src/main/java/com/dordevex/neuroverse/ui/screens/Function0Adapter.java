/*
 * Holds a rail and a MutableState captured at construction and passes both, unchanged and in that
 * order, to a ModelsScreenKt handler each time invoke runs, returning that handler's result. All
 * three fields are final, so one instance keeps taking the same branch on every call.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.MutableState;

import g2.a_2;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over the same rail and drawer-state pair. Index 0 calls onRailClick and
 * every other index calls onRailDismiss.
 */
final public class Function0Adapter implements Function0 {
    public final int caseIndex;
    public final a_2 firstCaptured;
    public final MutableState state;

    /**
     * caseIndex is not range-checked, so any value other than 0, negatives included, selects the
     * dismiss handler.
     */
    public Function0Adapter(a_2 firstCaptured, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0: {
                a_2 rail = firstCaptured;
                MutableState drawerOpen = state;
                return ModelsScreenKt.onRailClick(rail, drawerOpen);

            }
            default: {
                a_2 rail = firstCaptured;
                MutableState drawerOpen = state;
                return ModelsScreenKt.onRailDismiss(rail, drawerOpen);

            }
        }

    }
}
