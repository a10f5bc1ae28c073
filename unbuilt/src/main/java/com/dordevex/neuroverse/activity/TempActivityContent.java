/*
 * Two-argument composable content that hands the captured TempActivity, with the composer and
 * changed value, to either its begin or its renderContent step.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/** Composable content lambdas bound to the temp activity. */
public final class TempActivityContent implements Function2 {

    public final TempActivity activity;
    public final int kind;

    public TempActivityContent(TempActivity target, int type) {
        this.kind = type;
        this.activity = target;
    }

    @Override
    public Object invoke(Object ime, Object changed) {
        // Only kind 0 calls begin; every other kind calls renderContent.
        switch (kind) {
            default:
                return TempActivity.renderContent(
                        activity, (Composer) ime, (Integer) changed);
            case 0:
                return TempActivity.begin(
                        activity, (Composer) ime, (Integer) changed);
        }
    }
}
