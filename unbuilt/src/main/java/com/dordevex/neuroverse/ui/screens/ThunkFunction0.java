/*
 * Defers a handler call over one MutableState: invoke passes that state to the handler chosen by
 * caseIndex and returns whatever the handler returns.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback over one captured MutableState. caseIndex picks the handler it is passed to, and
 * any index outside 0 to 4 runs onUserDataStateClick.
 */
final public class ThunkFunction0 implements Function0 {
    public final int caseIndex;
    public final MutableState state;

    /**
     * The index is not range-checked here; which handler it maps to is settled only when invoke
     * runs.
     */
    public ThunkFunction0(MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public Object invoke() {
        int caseIndex = this.caseIndex;
        MutableState state = this.state;
        // Indexes 0 to 3 go to ModelsScreenKt and 4 goes to SettingsScreenKt. Every case receives
        // the same object captured at construction.
        switch (caseIndex) {
            case 0: {
                return ModelsScreenKt.onStateClick(
                        state
                );
            }

            case 1: {
                return ModelsScreenKt.onStateDismiss(
                        state
                );
            }

            case 2: {
                return ModelsScreenKt.onStateConfirm(
                        state
                );
            }

            case 3: {
                return ModelsScreenKt.onStateToggle(
                        state
                );
            }

            case 4: {
                return SettingsScreenKt.onSettingsStateClick(
                        state
                );
            }

            default: {
                return UserDataScreenKt.onUserDataStateClick(
                        state
                );
            }
        }

    }
}
