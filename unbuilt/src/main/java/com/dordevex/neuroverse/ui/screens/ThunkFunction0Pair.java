/*
 * Runs one of two no-argument actions over a single captured source. Index 0 casts it to a_2 for
 * SettingsScreenKt.onScopeAction, and any other index casts it to Function1 for
 * UserDataScreenKt.onCallbackAction.
 */
package com.dordevex.neuroverse.ui.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sa.a_2;

final public class ThunkFunction0Pair implements Function0 {
    public final int caseIndex;
    public final Object source;

    public ThunkFunction0Pair(int caseIndex, Object source) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public Object invoke() {
        int caseIndex = this.caseIndex;
        // The cast happens only in invoke, so a source of the wrong type throws ClassCastException
        // at that point, not when built.
        Object source = this.source;
        switch (caseIndex) {
            case 0: {
                return SettingsScreenKt.onScopeAction(
                        (a_2) source
                );
            }

            default: {
                return UserDataScreenKt.onCallbackAction(
                        (Function1) source
                );
            }
        }
    }

}
