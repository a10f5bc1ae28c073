/*
 * Captures a divider color and padding so setupDivider can be called later as a composable lambda
 * with a Composer and an Integer.
 */
package com.dordevex.neuroverse.activity;

import androidx.compose.runtime.Composer;

import lambdas.ComposableLambda2;

public final class SetupDividerLambda implements ComposableLambda2 {
    public final float $padding;
    public final int $dividerColor;

    /**
     * The constructor takes the color first, but invoke() passes the padding first to
     * setupDivider.
     */
    public SetupDividerLambda(int dividerColor, float padding) {
        this.$padding = padding;
        this.$dividerColor = dividerColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return SetupActivityKt.setupDivider(this.$padding, this.$dividerColor, (Composer) p1, ((Integer) p2).intValue());
    }
}
