/*
 * Binds a NodeStats and an index to a composable that takes a Composer and changed flags.
 * Depending on kind, it forwards all four to the user data screen's row, item or card recompose
 * helper.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.NodeStats;

import lambdas.ComposableLambda2;

public final class NodeStatsFunction2 implements ComposableLambda2 {
    public final int kind;
    public final NodeStats stats;
    public final int index;

    public NodeStatsFunction2(NodeStats stats, int index, int kind) {
        this.kind = kind;
        this.stats = stats;
        this.index = index;
    }

    @Override // lambdas.ComposableLambda2
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        // The value is unboxed before the switch, so a null second throws NullPointerException for
        // every kind.
        int changed = ((Integer) second).intValue();
        switch (kind) {
            case 0:
                return UserDataScreenKt.recomposeStatsRow(this.stats, this.index, composer, changed);
            case 1:
                return UserDataScreenKt.recomposeStatsItem(this.stats, this.index, composer, changed);
            // Kind 2 and any other out-of-range value reach the card helper.
            default:
                return UserDataScreenKt.recomposeStatsCard(this.stats, this.index, composer, changed);
        }
    }
}
