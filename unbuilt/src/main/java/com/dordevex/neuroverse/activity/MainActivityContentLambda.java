/*
 * Holds a kind and one untyped target and, when invoked with a Composer and an Integer, renders
 * the main activity content, a setup option card or the temporary screen content. The target's
 * expected type depends on the kind: MainActivity for 0, SetupOption for 1, and m1_2 for 2 and any
 * other value. A mismatched pair fails with ClassCastException at invoke time, not at
 * construction.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.m1_2;

import lambdas.ComposableLambda2;

public final class MainActivityContentLambda implements ComposableLambda2 {
    public final Object $mainActivity;
    // selects which wrapped call invoke() makes
    public final int $switchArgs;

    public MainActivityContentLambda(int kind, Object target) {
        this.$switchArgs = kind;
        this.$mainActivity = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$switchArgs;
        Object obj = this.$mainActivity;
        switch (i) {
            case 0:
                return MainActivity.mainContent((MainActivity) obj, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return SetupActivityKt.setupOptionCard((SetupOption) obj, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TempActivityKt.tempScreenContent((m1_2) obj, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
